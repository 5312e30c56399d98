package app.storage

import android.content.Context

/** The key-value storage as the onboarding reads the stored session from it. */
class SessionClient(context: Context) {
    private val storage = KeyValueStorage(context)

    fun sessionToken(key: String): String? = storage.get(key)
}
