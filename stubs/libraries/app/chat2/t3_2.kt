// Stands in for Hilt's DefaultViewModelFactories: the factory an activity creates its view models with.
package app.chat2

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

object t3_2 {
    @JvmStatic
    fun a(activity: ComponentActivity, delegate: ViewModelProvider.Factory): ViewModelProvider.Factory = delegate
}
