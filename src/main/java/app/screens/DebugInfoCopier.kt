/*
 * Serves as a no-argument callback that encodes the view model's debug information to JSON with
 * ApiClient's serializer, passes the text through B1.i_2 and puts the result on the clipboard.
 */
package app.screens

import chat.stoat.R
import android.content.Context
import android.os.Build
import app.ratelimit.ApiClient
import app.ui.ComposeUtils
import r1.o0_2
import zb.t0_2

class DebugInfoCopier(
    val clipboard: o0_2,
    val viewModel: AboutViewModel,
    val context: Context
) : () -> Unit {
    override fun invoke() {
        clipboard.setText(
            B1.i_2(
                ApiClient.json.encodeToString(
                    zb.F_2(t0_2.a, t0_2.a, 1), viewModel.debugInformation()
                )
            )
        )
        // The toast only appears below API 33. From 33 up, this code shows nothing after copying.
        if (Build.VERSION.SDK_INT < 33)
            ComposeUtils.showToast(context, R.string.copied_to_clipboard, context, 0)
    }
}
