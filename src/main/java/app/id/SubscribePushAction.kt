/*
 * Saves the FCM token, then subscribes to push with it; any failure, including a null token, is
 * logged instead of thrown.
 */
package app.id

import android.os.Handler
import android.util.Log
import app.chat2.subscribeToPush

class SubscribePushAction(
  private val viewModel: PushViewModel,
  private val fcmToken: String?
) {
  suspend operator fun invoke() {
    try {
      viewModel.kvStorage.putString("fcmToken", fcmToken!!)
      subscribeToPush(fcmToken!!)
    } catch (e: Exception) {
      Log.e("FCM", "Push subscription failed", e)

      Handler(viewModel.context.mainLooper).post {
      }
    }
  }
}
