package app.settings

import app.data.GeoResponse
import kotlinx.coroutines.flow.MutableStateFlow

/** Settings that the app learns at run time rather than from the user. */
object SettingsProvider {
    /** The region answer of the API root; null until it has been asked. */
    val geoState = MutableStateFlow<GeoResponse?>(null)
}
