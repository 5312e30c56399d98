/*
 * Supplies the add-server button's icon content as a two-argument function object. It shows the
 * plus icon, with the add_server string as its description.
 */
package common

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.state.runComposable
import chat.stoat.R

/** Kind 19: the icon of the button that adds a server. */
class SingletonComposables(private val kind: Int, private val flags: Byte) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        // The changed argument is ignored, and Unit is returned to fill the generic result.
        runComposable(composer as Composer) { Icon(Icons.Default.Add, stringResource(R.string.add_server)) }
        return Unit
    }
}
