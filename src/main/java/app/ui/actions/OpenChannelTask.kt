/*
 * Runs one of three actions on a chat message, picked by which public constructor built the task.
 * Each branch checks the message's server id or text, may pass an AnnotatedText to the ActionHost
 * and show a toast, then launches two coroutines on the given scope: one wraps the ListLoader and
 * one wraps the finish callback. invoke always returns Unit, and the launched work runs later on
 * the scope.
 */
package app.ui.actions

import android.content.Context
import android.os.Build
import android.widget.Toast
import app.data.ChatMessage
import app.data.RankEntry
import app.ratelimit.AppState
import app.ui.ComposeUtils
import app.ui.ListLoader
import text.AnnotatedText
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import host.ActionHost
import util.HashCombiner

/**
 * kind selects the branch in invoke; only the three secondary constructors set it, so it is always
 * 0, 1 or 2.
 */
class OpenChannelTask private constructor(
    private val kind: Int,
    private val request: ChatMessage,
    private val context: Context,
    private val scope: CoroutineScope,
    private val launcher: ActionHost,
    private val onDone: ListLoader,
    private val onFinished: (Any?) -> Any?,
) : () -> Any? {

    /**
     * Sets kind 1 (link building); the three constructors differ only in parameter order, so
     * reordering arguments picks another branch.
     */
    constructor(
        request: ChatMessage,
        context: Context,
        scope: CoroutineScope,
        launcher: ActionHost,
        onDone: ListLoader,
        onFinished: (Any?) -> Any?,
    ) : this(1, request, context, scope, launcher, onDone, onFinished)

    /**
     * Sets kind 0; here scope comes before context and launcher is last.
     */
    constructor(
        request: ChatMessage,
        scope: CoroutineScope,
        context: Context,
        onDone: ListLoader,
        onFinished: (Any?) -> Any?,
        launcher: ActionHost,
    ) : this(0, request, context, scope, launcher, onDone, onFinished)

    constructor(
        request: ChatMessage,
        launcher: ActionHost,
        context: Context,
        scope: CoroutineScope,
        onDone: ListLoader,
        onFinished: (Any?) -> Any?,
    ) : this(2, request, context, scope, launcher, onDone, onFinished)

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val serverId = request.serverId
                // A null server id and an empty one both take the else branch, which launches only
                // ToastAfterSuspend and skips the list refresh.
                if (serverId != null && serverId.isNotEmpty()) {
                    // These toasts are shown only below API level 33; newer devices get no toast
                    // here.
                    if (Build.VERSION.SDK_INT < 33) {
                        ComposeUtils.showToast(context, 2131951803, context, 0 /* LENGTH_SHORT */)
                    }
                    // Each launch starts a separate coroutine, so the second does not wait for the
                    // first to finish.
                    scope.launch(block = RefreshListLambda(onDone))
                    scope.launch(block = ChatViewModel(launcher, request, onFinished))
                } else {
                    scope.launch(block = ToastAfterSuspend(onDone, onFinished, context))
                }
                return Unit
            }
            1 -> {
                val serverId = request.serverId
                val channelId = request.channelId
                if (serverId != null && serverId.isNotEmpty()) {
                    // find RankEntry where channelIds contains channelId
                    val iterator = AppState.serverList.entries.iterator()
                    var entry: RankEntry? = null
                    // Stops at the first entry whose channel ids include the message's channel, in
                    // serverList iteration order; with no match, entry stays null.
                    while (iterator.hasNext()) {
                        val candidate = iterator.next() as RankEntry
                        val ids = candidate.channelIds
                        if (ids != null && ids.contains(channelId)) {
                            entry = candidate
                            break
                        }
                    }
                    val entryId = entry?.id
                    val messageId = request.id
                    // Builds prefix + server id + "/channel/" + channel id + "/" + message id,
                    // e.g. server "s1", channel "c9", message "m3" ends in "s1/channel/c9/m3".
                    val url = HashCombiner.joinParts(
                        "https://chat.example/server/", entryId, "/channel/", channelId, "/"
                    ).append(messageId).toString()
                    val annotated = AnnotatedText(url)
                    // The built link goes to the host before any toast or coroutine launch.
                    launcher.dispatch(annotated)
                    if (Build.VERSION.SDK_INT < 33) {
                        ComposeUtils.showToast(context, 2131952123, context, 0)
                    }
                    scope.launch(block = SuspendActionLambda(onDone))
                    scope.launch(block = SuspendInvokeLambda(onFinished))
                } else {
                    val msg = context.getString(2131952119)
                    // Unlike the other toasts, this one is shown on every API level.
                    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
                    scope.launch(block = HideListLambda(onDone))
                    scope.launch(block = SuspendFunctionLambda(onFinished))
                }
                return Unit
            }
            else -> {
                // A message with null text ends here: nothing is dispatched, no toast is shown and
                // neither coroutine is launched.
                val text = request.text ?: return Unit
                val annotated = AnnotatedText(text)
                launcher.dispatch(annotated)
                if (Build.VERSION.SDK_INT < 33) {
                    ComposeUtils.showToast(context, 2131952121, context, 0)
                }
                val showList = ShowListLambda(onDone)
                scope.launch(block = showList)
                scope.launch(block = ShowFinishedLambda(onFinished))
                return Unit
            }
        }
    }
}
