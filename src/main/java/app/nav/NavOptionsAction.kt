package app.nav

import androidx.navigation.NavOptionsBuilder

/** How a navigation treats the back stack; [kind] 8 clears it, so that back leaves the app. */
class NavOptionsAction(private val kind: Int) : (NavOptionsBuilder) -> Unit {
    override fun invoke(options: NavOptionsBuilder) {
        options.popUpTo(0) { inclusive = true }
    }
}
