/*
 * Sets or clears one integer preference, keyed by typeName, on the current user. Existing
 * preferences are round-tripped through JSON into a String-to-Int map, and the entry is replaced
 * or removed. A fresh PreferenceValues built from that map is then stored through User.update.
 */
package app.settings

import app.data.User
import app.prefs.PreferenceValues
import app.ratelimit.JSONAnchor
import app.ui.theme.withValues
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer

class PreferenceUpdateCoroutine(private val key: Int?, private val typeName: String) {
    suspend fun run() {
        val user = User.current().copy()
        val theme = user.preferences
        if (theme != null) {
            val json = JSONAnchor.json.encodeToString(PreferenceValues.serializer(), theme)
            // This decode expects every encoded preference field to be an integer value.
            val map = JSONAnchor.json.decodeFromString(MapSerializer(String.serializer(), Int.serializer()), json)
            val merged = map.toMutableMap()
            if (key == null) {
                merged.remove(typeName)
            } else { merged[typeName] = key }
            User.update(User.current().copy(preferences = PreferenceValues().withValues(merged)))
        } else if (key != null) {
            val map = mapOf(typeName to key)
            val updated = User.current().copy(preferences = PreferenceValues().withValues(map))
            User.update(updated)
        }
    }
}
