/*
 * Registers the chat message list content. ChatComposables.firstItem comes first under the key
 * "guaranteed_first", followed by one entry per element of viewModel.messages. ChatListLambda
 * kinds 3 and 4 supply the key and type functions, and ChatItemContent holds every state holder
 * passed in.
 */
package app.chat

import kotlinx.coroutines.CoroutineScope

class LazyListContent(
    val viewModel: ChatViewModel,
    val animatable: Y.e_2,
    val searchText: androidx.compose.runtime.MutableState<String?>,
    val isSearching: Boolean,
    val onItemClick: (String) -> Unit,
    val coroutineScope: CoroutineScope,
    val draftState: androidx.compose.runtime.MutableState<Boolean>,
    val channelState: androidx.compose.runtime.MutableState<app.data.ChatMessage?>,
    val sendState: androidx.compose.runtime.MutableState<Boolean>,
    val attachState: androidx.compose.runtime.MutableState<RegularMessage?>,
    val menuState: androidx.compose.runtime.MutableState<Boolean>
) : Function1<j0.i_2, Unit> {
    override fun invoke(scope: j0.i_2) {
        j0.i_2.p(scope, "guaranteed_first", ChatComposables.firstItem, 2)

        val viewModel = this.viewModel
        // The count is taken once per invocation, so messages added later appear only when this
        // runs again.
        val itemCount = viewModel.messages.size
        val keyFn = ChatListLambda(viewModel, 3)
        val typeFn = ChatListLambda(viewModel, 4)
        val itemContent = ChatItemContent(
            viewModel, animatable, searchText, isSearching, onItemClick,
            coroutineScope, draftState, channelState, sendState, attachState, menuState
        )
        val composable = N0.t_2(itemContent, true, -1974745042)

        scope.c.d(itemCount, j0.f_2(keyFn, typeFn, composable))
    }
}
