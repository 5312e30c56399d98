/*
 * Renders one of two panels chosen by kind inside a composition. Kind 0 shows a clear button whose
 * flag follows owner's uiState, then an emoji picker whose picks are appended to owner's token.
 * Any other kind shows owner's attachment requests, with a callback that flips a request's spoiler
 * flag. The callbacks are StateToggler and StateUpdater objects bound to owner and kept in the
 * composer's slots, so they are rebuilt only when owner changes or the slot holds the empty
 * marker.
 */
package app.attachments

import androidx.compose.material3.ColorScheme
import A0.ColorSchemeKt
import app.chat2.ClearIconButton
import app.chat.reactions.AttachmentList
import app.emoji.picker.EmojiPicker
import app.chat.LoadedState
import app.shared.ListProvider

class AnimatedContentRenderer(
    val owner: SessionViewModel,
    val kind: Int,
) : (Any?, Any?, Any?) -> Unit {
    /**
     * composer must be an F0.s_2; any other object makes the cast throw ClassCastException.
     */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) {
        when (kind) {
            // Emoji panel
            0 -> {
                val owner = this.owner
                val areEqual = owner.uiState.value == LoadedState
                val composerImpl = composer as F0.s_2
                val ownerChanged = composerImpl.i(owner)
                var dismissAction = composerImpl.M()
                val empty = F0.m_2.a
                // A new StateToggler is stored only when the owner check is true or the slot read
                // returns the empty marker F0.m_2.a; otherwise the stored one is reused.
                if (ownerChanged || dismissAction == empty) {
                    // Kind 1 sets uiState to IdleState whatever it held.
                    dismissAction = StateToggler(owner, 1)
                    composerImpl.j0(dismissAction)
                }
                ClearIconButton(areEqual, dismissAction as () -> Unit, composerImpl, 0)
                val modifier: R0.s_2 = androidx.compose.foundation.layout.a_2.l(
                    androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.c_2.c(
                            androidx.compose.foundation.layout.c_2.d(R0.p_2.c, 1f),
                            0.5f,
                        ),
                        (composerImpl.k(ColorSchemeKt.getLocalColorScheme()) as ColorScheme).surfaceContainer,
                        Y0.M_2.a,
                    ),
                    4f,
                )
                val measurePolicy = h0.v_2.a(h0.j.c, R0.c_2.m, composerImpl, 0)
                val keyHash = composerImpl.P
                val localMap = composerImpl.m()
                val materialized: R0.s_2 = R0.a_2.c(composerImpl, modifier)
                val factory = q1.k.b
                // EmojiPicker is emitted between this call and p(true) at the end of the branch,
                // so it sits inside the node laid out with measurePolicy and modifier.
                composerImpl.c0()
                if (composerImpl.O) {
                    composerImpl.l(factory)
                } else {
                    composerImpl.m0()
                }
                F0.b_2.q(composerImpl, measurePolicy, q1.k.g)
                F0.b_2.q(composerImpl, localMap, q1.k.f)
                val setKeyHash = q1.k.j_2
                if (composerImpl.O || composerImpl.M() != keyHash) {
                    V.G_2.q(keyHash, composerImpl, keyHash, setKeyHash)
                }
                F0.b_2.q(composerImpl, materialized, q1.k.d)
                val ownerChangedAgain = composerImpl.i(owner)
                var onEmoji = composerImpl.M()
                // Kind 2 appends a space and the pick to token: token "hi" and pick "x" give "hi
                // x".
                if (ownerChangedAgain || onEmoji == empty) {
                    onEmoji = StateUpdater(owner, 2)
                    composerImpl.j0(onEmoji)
                }
                EmojiPicker(null, 0f, onEmoji as (Any?) -> Unit, composerImpl, 0, 3)
                composerImpl.p(true)
            }
            // Attachment list
            else -> {
                val owner = this.owner
                val requests = owner.requests
                val booleanValue = owner.isLoading.value as Boolean
                val progress = owner.progress.floatValue
                val composerImpl = composer as F0.s_2
                var mapper = composerImpl.M()
                val empty = F0.m_2.a
                // The mapper is built once, with no owner check, because ListProvider(22) takes
                // nothing from owner.
                if (mapper == empty) {
                    mapper = ListProvider(22)
                    composerImpl.j0(mapper)
                }
                val function = mapper as (Any?) -> Any?
                val ownerChanged = composerImpl.i(owner)
                var onToggle = composerImpl.M()
                if (ownerChanged || onToggle == empty) {
                    onToggle = StateUpdater(owner, 1)
                    composerImpl.j0(onToggle)
                }
                AttachmentList(requests, booleanValue, progress, function, onToggle as (Any?) -> Unit, false, false, composerImpl, 199680, 64)
            }
        }
    }
}
