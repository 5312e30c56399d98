/*
 * Stores a flag recording that the user declined push notifications.
 */
package app.id

class RejectPushNotificationsAction(
  private val viewModel: PushViewModel
) {
  suspend operator fun invoke() {
    viewModel.kvStorage.putBoolean("pushNotificationsRejected", true)
  }
}
