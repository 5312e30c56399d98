// Stands in for a view's haptic feedback under an invented name: perform hands the feedback constant to the view.
package app.haptics

import android.view.View

class Haptics(private val view: View) {
    fun perform(feedbackConstant: Int) = view.performHapticFeedback(feedbackConstant)
}
