/*
 * Builds the intent that opens the device's email app in a new task, wrapped in a system chooser
 * when asked; nothing comes back from the launch.
 */
package app.contract

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

/** Opens the device's mail app, through a chooser when [chooser] is set. */
class OpenMailAppContract(private val chooser: Boolean) : ActivityResultContract<Unit, Unit>() {
    override fun createIntent(context: Context, input: Unit): Intent {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_APP_EMAIL).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return if (chooser) Intent.createChooser(intent, null) else intent
    }

    /**
     * No result is read: the contract only opens the app.
     */
    override fun parseResult(resultCode: Int, intent: Intent?) = Unit
}
