package app.chat

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.state.runComposable

/** The timeline's own items. */
object ChatComposables {
    /** The list's first item (at the bottom), before the messages: it keeps the list at its end as messages arrive. */
    @JvmField
    val firstItem: Function3<LazyItemScope, Any?, Any?, Any?> = { _, composer, _ ->
        runComposable(composer as androidx.compose.runtime.Composer) { Spacer(Modifier.fillMaxWidth().height(1.dp)) }
    }
}
