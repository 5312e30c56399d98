package chat.stoat

import android.app.Application
import app.data.FontSelector
import app.ratelimit.ApiClient
import app.ratelimit.AppState
import app.storage.DriverHolder
import app.storage.KeyValueStorage
import logcat.AndroidLogcatLogger
import logcat.LogcatLogger

class ChatApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        if (!LogcatLogger.isInstalled) LogcatLogger.install(AndroidLogcatLogger())
        val storage = KeyValueStorage(this)
        ApiClient.configure(storage.getString(ApiClient.API_URL_KEY))
        // A new process holds the stored session from its start, for an activity that another app starts (an invite's).
        storage.get("sessionToken")?.let(AppState::loadSession)
        AppState.sessionId = storage.get("sessionId")
        FontSelector.load(storage)
        DriverHolder.open(this)
    }
}
