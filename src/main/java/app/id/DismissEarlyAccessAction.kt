/*
 * Stores a flag recording that the early access notice was dismissed.
 */
package app.id

class DismissEarlyAccessAction (
  private val viewModel: PushViewModel
) {
  suspend operator fun invoke() {
    
    viewModel.kvStorage.putBoolean("spark/earlyAccess/dismissed",true)
  }
}
