/*
 * On invoke, copies a name from holder into textState, then sets flagState true, via
 * ActionStates.setFlag for kinds 0 and 2 and directly otherwise.
 */
package app.ui.actions

class StateUpdater(
    val holder: ActionItem,
    val textState: F0.h0_2<String>,
    val flagState: F0.h0_2<Boolean>,
    val kind: Int
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                // Kinds 0 and 1 need a UserItem with a non-null name; other kinds need a
                // MemberItem with a non-null profile, or the cast or !! throws.
                textState.value = (holder as UserItem).user.name!!
                ActionStates.setFlag(flagState, true)
            }
            1 -> {
                textState.value = (holder as UserItem).user.name!!
                flagState.value = true
            }
            2 -> {
                textState.value = (holder as MemberItem).member.profile!!.name
                ActionStates.setFlag(flagState, true)
            }
            else -> {
                textState.value = (holder as MemberItem).member.profile!!.name
                flagState.value = true
            }
        }
    }
}
