/*
 * Renders one row of a lazy list. Kind 0 expects a MemberItem, any other kind expects a
 * GroupListItem, and a wrong pairing fails at the cast. Each branch reads two string resources as
 * labels and keeps a click handler and a long-click handler in the composer's remembered values.
 * It passes both handlers and the labels through d_2.f and hands the result to
 * ComposeHelpers.memberRow as the row's modifier. Click handlers are ItemActionLambda instances
 * over stateA and stateB, and long-click handlers are built over stateC and stateD.
 */
package app.ui.actions

import app.brand.StringResources
import app.chat.ui.ComposeHelpers
import app.data.Profile
import app.lazy.LazyItemScope
import app.modifier.ModifierCompanion
import app.ratelimit.AppState
import app.state.Composer
import app.state.ComposerCompanion
import app.state.ComposerImpl
import androidx.compose.runtime.MutableState

class FriendItemLambda(
    private val item: ListItem,
    private val label: String,
    private val stateA: MutableState<Boolean>,
    private val stateB: MutableState<Boolean>,
    private val stateC: MutableState<Boolean>,
    private val stateD: MutableState<Boolean>,
    private val kind: Int
) : Function3<LazyItemScope, Composer?, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: LazyItemScope, p2: Composer?, p3: Int) {
        when (kind) {
            0 -> {
                val composer = p2 as ComposerImpl
                // The second argument is (p3 and 0x11) != 16, so p3 = 0x11 gives shouldExecute(1,
                // true), while p3 = 0x10 gives (0, false) and the row is skipped.
                if (composer.shouldExecute(p3 and 1, p3 and 0x11 != 16)) {
                    val profiles = AppState.profilesByUserId
                    val memberItem = item as MemberItem
                    // user!! throws when the member has no user, before anything is emitted.
                    val user = memberItem.member.user!!
                    // A missing map entry leaves profile null, and the row then falls back to the
                    // member's own user.
                    val profile = profiles.get(user.id) as Profile?
                    val member = memberItem.member
                    val memberUser = member.user!!
                    val userId = memberUser.id!!
                    val clickLabel = StringResources.stringResource(composer, 2131952622)
                    val longClickLabel = StringResources.stringResource(composer, 2131952114)
                    // Each handler is rebuilt only when the item differs from the last composition
                    // or its slot is still empty. The two remembered reads are consumed in
                    // sequence, so the click handler must stay first and the long-click handler
                    // second.
                    val itemChanged = composer.changed(item)
                    var onClick = composer.rememberedValue()
                    val empty = ComposerCompanion.empty
                    if (itemChanged || onClick === empty) {
                        // Member rows use ItemActionLambda kinds 2 and 3, and group rows use kinds
                        // 0 and 1.
                        onClick = ItemActionLambda(item, stateA, stateB, 2)
                        composer.updateRememberedValue(onClick)
                    }
                    val itemChangedAgain = composer.changed(item)
                    var onLongClick = composer.rememberedValue()
                    if (itemChangedAgain || onLongClick === empty) {
                        onLongClick = ItemActionLambda(item, stateC, stateD, 3)
                        composer.updateRememberedValue(onLongClick)
                    }
                    val modifier = androidx.compose.foundation.d_2.f(
                        ModifierCompanion.base, clickLabel, longClickLabel, onClick as Function0<Unit>, null,
                        onLongClick as Function0<Unit>, 101
                    )
                    // The row gets the member's inner member value, the profile or user, the label
                    // and the user id.
                    ComposeHelpers.memberRow(member.member, profile ?: memberUser, label, userId, modifier, null, composer, 0, 32)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val composer = p2 as ComposerImpl
                if (composer.shouldExecute(p3 and 1, p3 and 0x11 != 16)) {
                    // Group rows read only the item's profile, and profile.id!! throws when the id
                    // is absent.
                    val profile = (item as GroupListItem).profile
                    val profileId = profile.id!!
                    val clickLabel = StringResources.stringResource(composer, 2131952622)
                    val longClickLabel = StringResources.stringResource(composer, 2131952114)
                    val itemChanged = composer.changed(item)
                    var onClick = composer.rememberedValue()
                    val empty = ComposerCompanion.empty
                    if (itemChanged || onClick === empty) {
                        onClick = ItemActionLambda(item, stateA, stateB, 0)
                        composer.updateRememberedValue(onClick)
                    }
                    val itemChangedAgain = composer.changed(item)
                    var onLongClick = composer.rememberedValue()
                    if (itemChangedAgain || onLongClick === empty) {
                        onLongClick = ItemActionLambda(item, stateC, stateD, 1)
                        composer.updateRememberedValue(onLongClick)
                    }
                    val modifier = androidx.compose.foundation.d_2.f(
                        ModifierCompanion.base, clickLabel, longClickLabel, onClick as Function0<Unit>, null,
                        onLongClick as Function0<Unit>, 101
                    )
                    // No member value is passed here, and the flag argument is 6 where member rows
                    // pass 0.
                    ComposeHelpers.memberRow(null, profile, label, profileId, modifier, null, composer, 6, 32)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
