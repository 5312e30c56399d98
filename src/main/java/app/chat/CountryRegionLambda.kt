package app.chat

import F0.h0_2
import androidx.compose.ui.text.intl.LocaleList
import regions.RegionPresets

// Picks the region presets from the country of the first current locale.
internal class CountryRegionLambda(
    private val regionState: h0_2<Pair<*, *>>,
) {
    suspend operator fun invoke() {
        // Only the first locale counts; any country not listed below gets the other presets.
        val country = LocaleList.current.localeList[0].platformLocale.country
        regionState.value = when (country) {
            "US" -> RegionPresets.unitedStates
            "GB" -> RegionPresets.unitedKingdom
            "CN", "JP", "KR" -> RegionPresets.eastAsia
            else -> RegionPresets.other
        }
    }
}
