package app.storage

import android.content.Context

/** The app's small persisted settings and flags, kept on the device. */
class KeyValueStorage(context: Context) {
    private val preferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE)

    fun get(key: String): String? = preferences.getString(key, null)

    fun put(key: String, value: String) = preferences.edit().putString(key, value).apply()

    fun getString(key: String): String? = get(key)

    fun putString(key: String, value: String) = put(key, value)

    fun getBoolean(key: String): Boolean? = read(key)

    fun putBoolean(key: String, value: Boolean) = preferences.edit().putBoolean(key, value).apply()

    /** A stored flag, or null when none is stored. */
    fun read(key: String): Boolean? = if (preferences.contains(key)) preferences.getBoolean(key, false) else null

    fun write(key: String, value: Boolean) = putBoolean(key, value)

    fun readBoolean(key: String): Boolean? = read(key)

    fun remove(key: String) = preferences.edit().remove(key).apply()

    /** The stored keys that begin with [prefix]. */
    fun keys(prefix: String): List<String> = preferences.all.keys.filter { it.startsWith(prefix) }

    companion object {
        const val NAME = "settings"
    }
}
