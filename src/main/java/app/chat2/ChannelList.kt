package app.chat2

import F0.n_2
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable

/** The channel list that app.screens.ScreenContent shows, as its compiled form calls it; not built yet. */
object ChannelList {
    @JvmStatic
    fun render(
        a: Any?, b: Any?, c: Any?, d: Boolean, e: Any?, f: Any?, g: Any?, h: Boolean, i: Any?,
        onSelect: (Any?) -> Unit, composer: n_2, changed: Int, defaults: Int,
    ) {}
}

/** A list whose rows [messages] gives (the member list's). */
@Composable
fun ChannelList(messages: (LazyListScope) -> Unit) {
    LazyColumn { messages(this) }
}
