/*
 * Bundles four callbacks into one Function1 whose kind picks how the five stored values are cast
 * and used. Kinds 0 and 3 launch a coroutine task for a non-null input string. Kind 1 handles a
 * tap at a text offset by finding the first clickable markup annotation there, launching the
 * matching task or opening a URL in a custom tab, and returns whether anything was handled. Kind 2
 * records a navigated back-stack entry and passes it with the entries restored since the last call
 * to the controller. The secondary constructors only place their arguments into the generic slots
 * that the matching branch reads back.
 */
package app.ui.actions

import A0.g_2
import A0.k6_2
import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.toArgb
import app.brand.LinkUtils
import app.data.ChatMessage
import app.ui.channel.ChannelInputTask
import app.ui.markup.MarkupState
import app.ui.markup.MarkupTag
import app.ui.markup.OpenAppLinkTask
import app.ui.markup.OpenChannelLinkTask
import app.ui.markup.OpenChannelMentionTask
import app.ui.markup.OpenCustomEmoteTask
import app.ui.markup.OpenUserMentionTask
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ImageEditViewModel(
    val scope: Any?,
    val arg1: Any?,
    val arg2: Any?,
    val arg3: Any?,
    val arg4: Any?,
    val kind: Int
) : Function1<Any?, Any?> {

    /**
     * Slots for kind 1: scope, markupState in arg1, text in arg2, colorScheme in arg3, context in
     * arg4.
     */
    constructor(
        markupState: MarkupState,
        text: B1.i_2,
        scope: CoroutineScope,
        colorScheme: ColorScheme,
        context: Context
    ) : this(scope, markupState, text, colorScheme, context, 1)

    /**
     * Slots for kind 3: loading in arg1, snackbar in arg2, error in arg3, channelId in arg4; the
     * else branch casts them back from the same slots.
     */
    constructor(
        scope: CoroutineScope,
        channelId: String,
        snackbar: k6_2,
        loading: F0.h0_2<Boolean>,
        error: F0.h0_2<String?>
    ) : this(scope, loading, snackbar, error, channelId, 3)

    override fun invoke(p0: Any?): Any? {
        when (kind) {
            0 -> {
                val coroutineScope = scope as CoroutineScope
                val origin = arg1 as ChatMessage
                val snackbar = arg2 as k6_2
                val callback = arg3 as Function1<*, *>
                val query = arg4 as String
                // A null input string returns at once and launches nothing.
                val str = p0 as String? ?: return Unit
                coroutineScope.launch(block = MessageInputTask(origin, snackbar, callback, query, str))
                return Unit
            }
            1 -> {
                val markupState = arg1 as MarkupState
                val text = arg2 as B1.i_2
                val coroutineScope = scope as CoroutineScope
                val colorScheme = arg3 as ColorScheme
                val context = arg4 as Context
                // For kind 1, p0 is the tapped offset and the result is a Boolean rather than
                // Unit.
                val offset = p0 as Int
                var handled = false
                // A non-clickable markup state returns false without looking at any annotation.
                if (markupState.clickable) {
                    // Tags are tried in MarkupTag.entries order, so when several clickable
                    // annotations meet the offset, the earliest tag wins and break@search stops
                    // after it.
                    val tags = MarkupTag.entries.filter { it.clickable }.map { it.tag }
                    search@ for (tag in tags) {
                        for (range in text.getStringAnnotations(tag, offset, offset)) {
                            val item = range.item
                            if (tag == MarkupTag.URL.tag) {
                                run link@{
                                    try {
                                        val url = Uri.parse(item)
                                        // App links go to OpenAppLinkTask, and return@link skips
                                        // the custom tab.
                                        if (LinkUtils.isAppLink(url)) {
                                            coroutineScope.launch(block = OpenAppLinkTask(context, url))
                                            return@link
                                        }
                                        // On the app's own host the path must match the channel
                                        // pattern: "/server/AB12/channel/CH9/M7" gives channel CH9
                                        // and message M7, while "/channel/CH9" leaves group 2 as
                                        // "" and so messageId null.
                                        if (url.host == "server.example" || item.startsWith("https://server.example")) {
                                            val path = url.path
                                            val str2 = path ?: ""
                                            val matchResult = Regex("/(?:server/[A-Z0-9]+/)?channel/([A-Z0-9]+)(?:/([A-Z0-9]+))?")
                                                .find(str2)
                                            // A path with lowercase ids or no channel segment
                                            // fails to match and falls through to the custom tab.
                                            if (matchResult != null) {
                                                val channelId = matchResult.groupValues[1]
                                                val str4 = matchResult.groupValues.getOrNull(2)
                                                val messageId = if (str4 != null && str4.length > 0) str4 else null
                                                coroutineScope.launch(block = OpenChannelLinkTask(messageId, channelId))
                                                return@link
                                            }
                                        }
                                    } catch (e: Exception) {
                                    }
                                    // Not an in-app link: open it in a custom tab tinted with the surface colour
                                    val builder = A7.i_2()
                                    builder.B()
                                    // The OR forces the alpha byte to 255: a surface colour of
                                    // 0x80123456 becomes 0xFF123456, so the toolbar is opaque.
                                    val toolbarColor = colorScheme.surfaceContainer.toArgb() or 0xff000000.toInt()
                                    val bundle = Bundle()
                                    // This is the Custom Tabs extra that sets the toolbar colour,
                                    // attached to the builder's bundle before the intent is built.
                                    bundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor)
                                    builder.a = bundle
                                    val customTabs = builder.p()
                                    // If opening the URL throws, g_2.y is called with string
                                    // resource 2131951983 and the exception goes no further.
                                    try {
                                        customTabs.E(context, Uri.parse(item))
                                    } catch (e: Exception) {
                                        g_2.y(context, 2131951983, context, 0)
                                    }
                                }
                            } else if (tag == MarkupTag.UserMention.tag) {
                                coroutineScope.launch(block = OpenUserMentionTask(item, markupState))
                            } else if (tag == MarkupTag.ChannelMention.tag) {
                                coroutineScope.launch(block = OpenChannelMentionTask(item))
                            } else {
                                // Annotations of any other clickable tag are skipped without
                                // marking the tap handled.
                                if (tag != MarkupTag.CustomEmote.tag) {
                                    continue
                                }
                                coroutineScope.launch(block = OpenCustomEmoteTask(item))
                            }
                            // handled becomes true even when the custom tab failed to open,
                            // because the failure is caught inside the link block.
                            handled = true
                            break@search
                        }
                    }
                }
                return handled
            }
            2 -> {
                val navigated = scope as Ref.BooleanRef
                val backStackEntries = arg1 as ArrayList<*>
                val lastNavigatedIndex = arg2 as Ref.IntRef
                val controller = arg3 as n4.e_2
                val args = arg4 as Bundle?
                val entry = p0 as k4.e_2
                // navigated is set before the lookup, so it is true even when the entry is not in
                // the list.
                navigated.element = true
                val index = backStackEntries.indexOf(entry)
                // Entries from lastNavigatedIndex through the found index are restored: last 1 and
                // index 3 hand over entries 1 to 3 and move last to 4. An index below last minus 1
                // makes subList throw.
                val restoredEntries = if (index != -1) {
                    val start = lastNavigatedIndex.element
                    val end = index + 1
                    val entries = backStackEntries.subList(start, end)
                    lastNavigatedIndex.element = end
                    entries
                } else {
                    // An entry missing from the list restores nothing and leaves
                    // lastNavigatedIndex unchanged.
                    emptyList()
                }
                // The controller gets the entry's destination, the optional args, the entry and
                // the restored slice.
                controller.a(entry.destination, args, entry, restoredEntries)
                return Unit
            }
            else -> {
                // The default branch serves kind 3 and any other kind not matched above.
                val coroutineScope = scope as CoroutineScope
                val channelId = arg4 as String
                val snackbar = arg2 as k6_2
                val loading = arg1 as F0.h0_2<Boolean>
                val error = arg3 as F0.h0_2<String?>
                val str = p0 as String? ?: return Unit
                // The channel id, input text, snackbar and both state holders go to
                // ChannelInputTask in the launched coroutine.
                coroutineScope.launch(block = ChannelInputTask(channelId, str, snackbar, loading, error))
                return Unit
            }
        }
    }
}
