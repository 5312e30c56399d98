/*
 * Draws a member list section's header as one full-width text row: the category's name and its
 * count joined by a dash, on the theme's surface colour. It is a three-argument function, so it
 * can stand where a composable lambda is expected.
 */
package app.ui.actions

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.state.runComposable

/** Kind 0: a member list section's header, its name and how many it holds. */
class HeaderItemLambda(private val item: CategoryItem, private val kind: Int) : Function3<Any?, Any?, Any?, Unit> {
    /**
     * The composer comes untyped and is cast, so anything but a Composer throws
     * ClassCastException.
     */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) = runComposable(composer as androidx.compose.runtime.Composer) {
        Text(
            "${item.category} — ${item.count}",
            Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.surface).padding(8.dp),
            style = MaterialTheme.typography.labelLarge,
        )
    }
}
