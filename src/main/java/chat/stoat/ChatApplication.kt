package chat.stoat

import android.app.Application
import app.data.FontSelector
import app.ratelimit.ApiClient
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
        FontSelector.load(storage)
        DriverHolder.open(this)
    }
}
