/*
 * Stores a flag recording that the swipe-to-reply tip was dismissed.
 */
package app.id

class DismissSwipeToReplyAction (
  private val viewModel: PushViewModel
) {
  suspend operator fun invoke() {
  
  
    viewModel.kvStorage.putBoolean("spark/swipeToReply/dismissed", true)
  }
}
