package app.channel.ui

import androidx.compose.foundation.lazy.LazyListState

/** Kind 0: whether a list shows its start, unscrolled (the server banner is then at its tallest). */
class ListStateCondition(private val state: LazyListState, private val kind: Int) : () -> Boolean {
    override fun invoke(): Boolean = state.firstVisibleItemIndex == 0 && state.firstVisibleItemScrollOffset == 0
}
