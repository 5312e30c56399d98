package settings

import androidx.compose.runtime.mutableStateOf

/** The settings that the account keeps, as far as the screens read them: the order of its servers. */
object SettingsStore {
    /** The ids of the servers in the order that the user gave them (none is given yet). */
    data class ServerOrder(val servers: List<String> = emptyList())

    val serverOrder = mutableStateOf(ServerOrder())
}
