/*
 * Packs two unrelated four-argument callbacks into one class, chosen by variant, with capture0 and
 * capture1 meaning different things in each. Variant 0 is list item content: it reads the user key
 * at the given index from the captured list, resolves the user and its server member, starts an
 * effect keyed by that user key and draws a member row. Any other variant treats the four
 * arguments as left, top, right and bottom, stores them in the captured node's rectangle and
 * requests autofill for the captured target's virtual id.
 */
package app.ui.actions

import android.view.autofill.AutofillManager
import autofill.Node
import app.chat.ui.ComposeHelpers
import app.ratelimit.AppState
import kotlin.jvm.internal.Lambda
import lists.ItemScope
import app.data.ChannelInfo
import app.data.User
import app.data.UserFactory
import nodes.AutofillTarget
import runtime.ComposerDefaults
import runtime.Effects
import runtime.SlotComposer
import runtime.SlotComposerImpl
import tasks.TaskScope

class ComposeSlotLambda(
    val variant: Int,
    val capture0: Any?,
    val capture1: Any?,
) : Lambda<Any?>(4), (Any?, Any?, Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? = when (variant) {
        0 -> {
            val itemScope = p1 as ItemScope
            val index = (p2 as Number).toInt()
            val composer = p3 as SlotComposer
            val changedFlags = (p4 as Number).toInt()
            val channel = capture1 as ChannelInfo
            // Change bits: the item scope in bits 0x6, the index in bits 0x30.
            var dirty = if ((changedFlags and 6) == 0) {
                (if ((composer as SlotComposerImpl).changed(itemScope)) 4 else 2) or changedFlags
            } else {
                changedFlags
            }
            if ((changedFlags and 0x30) == 0) {
                dirty = dirty or if ((composer as SlotComposerImpl).changed(index)) 32 else 16
            }
            // Skips only when the caller set 0x80 and both checks reported unchanged, since 0x80,
            // 0x10 and 0x02 together make 146; a set bit 0 always forces a run.
            val shouldRun = (dirty and 0x93) != 146
            val impl = composer as SlotComposerImpl
            if (impl.shouldExecute(dirty and 1, shouldRun)) {
                // Throws if the index is outside the captured list or the entry there is not a
                // string.
                val userKey = (capture0 as List<*>)[index] as String
                impl.startReplaceGroup(779082340)
                var user = AppState.users[userKey] as User?
                if (user == null) {
                    user = UserFactory.placeholderUser(userKey)
                }
                val userId = user.id
                val serverId = channel.serverId
                // The member lookup needs both ids; otherwise the row gets a null member.
                val member = if (serverId != null && userId != null) {
                    AppState.members.lookup(serverId, userId)
                } else {
                    null
                }
                val keyChanged = impl.changed(userKey)
                var effect = impl.rememberedValue()
                // A fresh effect lambda is created only for a new key or on first composition, so
                // recompositions with the same key reuse the remembered one.
                if (keyChanged || effect === ComposerDefaults.EMPTY) {
                    effect = UserKeySuspendLambda(userKey, null)
                    impl.updateRememberedValue(effect)
                }
                Effects.launchedEffect(impl, userKey, effect as suspend TaskScope.() -> Unit)
                ComposeHelpers.memberRow(member, user, channel.serverId, userKey, null, null, impl, 0, 48)
                impl.end(false)
            } else {
                impl.skipToGroupEnd()
            }
            Unit
        }

        else -> {
            val left = (p1 as Number).toInt()
            val top = (p2 as Number).toInt()
            val right = (p3 as Number).toInt()
            val bottom = (p4 as Number).toInt()
            val node = capture0 as Node
            node.rect.set(left, top, right, bottom)
            val autofill = node.autofill
            val view = node.view
            val virtualId = (capture1 as AutofillTarget).id
            val rect = node.rect
            (autofill.manager as AutofillManager).requestAutofill(view, virtualId, rect)
            Unit
        }
    }
}
