// Stands in for the listener that Hilt generates for MainActivity: injects the activity once its
// context is available.
package app.attachments

import android.content.Context
import androidx.activity.contextaware.OnContextAvailableListener
import chat.stoat.activities.MainActivity

class MainActivityContextListener(private val activity: MainActivity, private val kind: Int) : OnContextAvailableListener {
    override fun onContextAvailable(context: Context) {
        if (!activity.injected) {
            activity.injected = true
            activity.a()
        }
    }
}
