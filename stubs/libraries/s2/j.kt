// Stands in for core-telecom's CallsManager, minified: b() the app's phone account handle, b the TelecomManager.
package s2

import android.content.ComponentName
import android.content.Context
import android.telecom.PhoneAccountHandle
import android.telecom.TelecomManager

class j(private val context: Context) {
    val b: TelecomManager get() = context.getSystemService(TelecomManager::class.java)!!

    fun b(): PhoneAccountHandle = PhoneAccountHandle(ComponentName(context, context.javaClass), context.packageName)
}
