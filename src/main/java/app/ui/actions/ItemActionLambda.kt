package app.ui.actions

import androidx.compose.runtime.MutableState

/**
 * A tap or a long press on a member list row (kinds 0 and 1 a group's member, 2 and 3 a server's): [target] takes
 * the row's user and [shown] opens the sheet that reads it.
 */
class ItemActionLambda(
    private val item: ListItem,
    private val target: MutableState<*>,
    private val shown: MutableState<Boolean>,
    private val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (target as MutableState<String>).value = if (kind < 2) (item as GroupListItem).profile.id!! else (item as MemberItem).member.user!!.id!!
        shown.value = true
    }
}
