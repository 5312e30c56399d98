/*
 * Acts as a one-argument lambda whose body depends on mode. Mode 0 places a placeable behind two
 * fraction animations, mode 1 fills a lazy list with tab content, mode 2 fills a staggered grid
 * with profile items, mode 3 binds seven values to a statement, and mode 4 builds the content
 * transform between navigation entries. Each constructor copies its parameters into seven
 * positional fields, not always in parameter order, and the matching branch of invoke reads them
 * back from the same positions. The receiver is cast to whatever type each branch expects.
 */
package app.ui

import android.content.Context
import android.text.format.DateUtils
import kotlin.jvm.functions.Function1

class MultiModeLambda private constructor(
    private val mode: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?,
    private val sixth: Any?,
    private val seventh: Any?,
) : Function1<Any?, Any?> {

    // Mode 0: animates two fractions and places the placeable while the second one is not zero.
    constructor(
        placeable: o1.e0_2,
        firstAnimatableState: F0.h0_2,
        scope: eb.F_2,
        firstSpec: Y.D_2,
        secondAnimatableState: F0.h0_2,
        secondSpec: Y.D_2,
        visibleState: F0.h0_2,
    ) : this(0, placeable, firstAnimatableState, secondAnimatableState, visibleState, scope, firstSpec, secondSpec)

    // Mode 1: lazy list content with tabs, info, the selected tab's items and a bottom item.
    constructor(
        sections: Map<*, *>?,
        tabs: List<*>,
        selectedTab: F0.p0_2,
        scope: eb.F_2,
        context: Context,
        platformHandler: P0.s_2,
        listModel: R5.D_2,
    ) : this(1, sections, tabs, selectedTab, context, scope, platformHandler, listModel)

    // Mode 2: staggered grid content of a user profile.
    constructor(
        member: R5.E0_2?,
        user: R5.O1_2,
        profileState: F0.h0_2,
        firstOverviewState: F0.h0_2,
        secondOverviewState: F0.h0_2,
        profileContext: R5.m1_2,
        onAction: Function1<*, *>,
    ) : this(2, member, profileState, firstOverviewState, secondOverviewState, user, profileContext, onAction)

    // Mode 3: binds the statement parameters.
    constructor(
        param0: String?,
        param1: String?,
        param2: String?,
        param3: String?,
        param4: String?,
        param5: String?,
        param6: Long?,
    ) : this(3, param0, param1, param2, param3, param4, param5, param6)

    // Mode 4: chooses the content transform between navigation entries.
    constructor(
        zIndices: V.P_2,
        navigator: l4.i_2,
        enter: Function1<*, *>,
        exit: Function1<*, *>,
        sizeTransform: Function1<*, *>,
        animatedEntries: F0.k1_2,
        reverseState: F0.h0_2,
    ) : this(4, zIndices, reverseState, navigator, enter, exit, sizeTransform, animatedEntries)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?): Any? {
        return when (mode) {
            0 -> {
                val placeable = first as o1.e0_2
                val firstAnimatableState = second as F0.h0_2
                val scope = fifth as eb.F_2
                val firstSpec = sixth as Y.D_2
                val secondAnimatableState = third as F0.h0_2
                val secondSpec = seventh as Y.D_2
                val visibleState = fourth as F0.h0_2
                val placementScope = receiver as o1.d0_2
                Q2_2.a
                // The target fraction is 1f when b() of the placement scope is zero or negative
                // and 0f otherwise; for example, b() = -3f gives 1f and b() = 2f gives 0f.
                val target = if (placementScope.b() <= 0f) 1f else 0f
                // An existing animatable is given new work only when its current value e differs
                // from the target, in which case H2_2 is handed to eb.K_2.o together with the
                // scope. A missing one is created with the target as its initial value.
                var firstAnimatable = firstAnimatableState.value as Y.e_2?
                if (firstAnimatable != null) {
                    if ((firstAnimatable.e.value as Number).toFloat() != target) {
                        eb.K_2.o(scope, null, null, H2_2(firstAnimatable, target, firstSpec, null), 3)
                    }
                } else {
                    firstAnimatable = Y.e_2(target, Y.L0_2.a, null, 12)
                }
                // Writing the animatable back keeps a newly created instance, so later placements
                // reuse it instead of creating another.
                firstAnimatableState.value = firstAnimatable
                var secondAnimatable = secondAnimatableState.value as Y.e_2?
                if (secondAnimatable != null) {
                    if ((secondAnimatable.e.value as Number).toFloat() != target) {
                        eb.K_2.o(scope, null, null, I2_2(secondAnimatable, target, secondSpec, null), 3)
                    }
                } else {
                    secondAnimatable = Y.e_2(target, Y.L0_2.a, null, 12)
                }
                secondAnimatableState.value = secondAnimatable
                // Visibility follows d() of the second animatable: any nonzero fraction keeps the
                // placeable placed, and it is skipped only at exactly 0f.
                visibleState.value = (secondAnimatable.d() as Number).toFloat() != 0f
                if (visibleState.value as Boolean) {
                    // The placeable goes at 0, 0, with G2 built from the second animatable as the
                    // extra argument.
                    o1.d0_2.m(placementScope, placeable, 0, 0, G2(secondAnimatable, 0), 4)
                }
                Unit
            }
            1 -> {
                val sections = first as Map<*, *>?
                val tabs = second as List<*>
                val selectedTab = third as F0.p0_2
                val scope = fifth as eb.F_2
                // context sits in fourth and scope in fifth, the reverse of the constructor's
                // parameter order.
                val context = fourth as Context
                val platformHandler = sixth as P0.s_2
                val listModel = seventh as R5.D_2
                val listScope = receiver as j0.i_2
                val tabsContent = B6.I0_2(tabs, selectedTab, sections, 0)
                // Items are added in a fixed order: tabs, info, the selected tab's items, then
                // bottom.
                j0.i_2.r(listScope, "tabs", N0.t_2(tabsContent, true, 1424575290))
                val infoContent = B6.p0_2(tabs, selectedTab, scope, context, platformHandler)
                j0.i_2.p(listScope, "info", N0.t_2(infoContent, true, 1983396806), 2)
                // The selected tab is looked up by index h() in tabs and then used as the key into
                // sections. A null map or a missing key gives an empty list, while an index
                // outside tabs throws from List.get.
                val items = sections?.get(tabs[selectedTab.h()]) as List<*>? ?: emptyList<Any?>()
                val size = items.size
                val keyFactory = B6.R0_2.c
                val itemKeys = B6.S0_2(items, 0, keyFactory)
                val itemContent = B6.T0_2(0, items, listModel)
                val itemComposable = N0.t_2(itemContent, true, -632812321)
                // size sets the item count, and itemKeys and itemContent are both built from
                // items, so keys and content come from the same list.
                listScope.c.d(size, j0.f_2(null, itemKeys, itemComposable))
                j0.i_2.p(listScope, "bottom", B6.z.F0_3, 2)
                Unit
            }
            2 -> {
                val member = first as R5.E0_2?
                val user = fifth as R5.O1_2
                val profileState = second as F0.h0_2
                val firstOverviewState = third as F0.h0_2
                val secondOverviewState = fourth as F0.h0_2
                val profileContext = sixth as R5.m1_2
                val onAction = seventh as Function1<*, *>
                val gridScope = receiver as m0.d_2
                val overview = B6.c0_2(user, profileState, firstOverviewState, secondOverviewState)
                m0.d_2.o(gridScope, "overview", N0.t_2(overview, true, 924243569), 2)
                // roles is added only when there is a member and its d is not null.
                if (member != null) {
                    val roles = member.d
                    if (roles != null) {
                        val rolesContent = t2_2(6, roles, profileContext)
                        m0.d_2.o(gridScope, "roles", N0.t_2(rolesContent, true, 292220906), 6)
                    }
                }
                val createdAt = user.c
                val created = if (createdAt != null) {
                    // Both dates are formatted relative to the current time with a minimum
                    // resolution of 60000 ms, one minute. Each is null when its source value is
                    // null, and the joined item is still added when both are null.
                    DateUtils.getRelativeTimeSpanString(S4.o_2.a(createdAt), System.currentTimeMillis(), 60000L).toString()
                } else {
                    null
                }
                val joinedAt = member?.b
                val joined = if (joinedAt != null) {
                    DateUtils.getRelativeTimeSpanString(ob.c_2.a(joinedAt).b(), System.currentTimeMillis(), 60000L).toString()
                } else {
                    null
                }
                val joinedContent = B2_2(joined, profileContext, created, 1)
                m0.d_2.o(gridScope, "joined", N0.t_2(joinedContent, true, 54241370), 6)
                // A null C counts as 0, so info appears only for a positive value.
                if ((user.C ?: 0L) > 0L) {
                    m0.d_2.o(gridScope, "info", N0.t_2(B6.B1_2(user, 2), true, 1751945142), 6)
                }
                if (user.H?.c != null) {
                    m0.d_2.o(gridScope, "status", N0.t_2(B6.B1_2(user, 3), true, 906503263), 6)
                }
                val bot = user.X
                if (bot != null) {
                    val ownerId = bot.c
                    // When the bot has no owner id, owner is null and the bot-owner item is still
                    // added with that null.
                    val owner = if (ownerId != null) R4.k.b.get(ownerId) as R5.O1_2? else null
                    m0.d_2.o(gridScope, "bot-owner", N0.t_2(B6.B1_2(owner, 4), true, 232436478), 6)
                }
                val bio = (profileState.value as R5.d1_2?)?.c
                // Text made only of whitespace counts as no bio.
                if (bio != null && !bio.isBlank()) {
                    m0.d_2.o(gridScope, "bio", N0.t_2(B6.r_2(profileState, 2), true, -441630307), 2)
                }
                val actions = t2_2(user, onAction)
                m0.d_2.o(gridScope, "actions", N0.t_2(actions, true, -619825415), 2)
                Unit
            }
            3 -> {
                // The six strings are bound at indices 0 to 5 with i and the Long at index 6 with
                // k, following field order from first to seventh.
                val statement = receiver as L4.k
                statement.i(0, first as String?)
                statement.i(1, second as String?)
                statement.i(2, third as String?)
                statement.i(3, fourth as String?)
                statement.i(4, fifth as String?)
                statement.i(5, sixth as String?)
                statement.k(6, seventh as Long?)
                Unit
            }
            else -> {
                val zIndices = first as V.P_2
                val navigator = third as l4.i_2
                val enter = fourth as (Any?) -> Any?
                val exit = fifth as (Any?) -> Any?
                val sizeTransform = sixth as (Any?) -> Any?
                val animatedEntries = seventh as F0.k1_2
                // reverseState is kept in second although it is the last constructor parameter.
                val reverseState = second as F0.h0_2
                val transitionScope = receiver as X.q_2
                var zIndex = 0f
                // Only entries whose a() is in the animated list get the computed transform; all
                // others take the else branch.
                if ((animatedEntries.value as List<*>).contains(transitionScope.a())) {
                    val initialId = (transitionScope.a() as k4.e_2).z
                    // An id with no recorded value is stored with 0f, and the z index starts from
                    // 0f.
                    val index = zIndices.a(initialId)
                    if (index >= 0) {
                        zIndex = zIndices.c[index]
                    } else {
                        zIndices.e(initialId, 0f)
                    }
                    // When the source and target ids differ, the target goes one above the source
                    // unless navigator.c or reverseState is true, in which case it goes one below.
                    // For example, a source at 2f gives 3f forward and 1f in reverse; equal ids
                    // keep the source value.
                    if ((transitionScope.c() as k4.e_2).z != (transitionScope.a() as k4.e_2).z) {
                        if (!(navigator.c.value as Boolean) && !(reverseState.value as Boolean)) {
                            zIndex += 1f
                        } else {
                            zIndex -= 1f
                        }
                    }
                    // The result is stored under the target id, so a later transition starting
                    // from that entry begins at this value.
                    zIndices.e((transitionScope.c() as k4.e_2).z, zIndex)
                    // enter, exit and sizeTransform are each called with the same transition
                    // scope.
                    val enterTransition = enter(transitionScope) as X.T_2
                    val exitTransition = exit(transitionScope) as X.U_2
                    val size = sizeTransform(transitionScope) as X.f0_2
                    X.A_2(enterTransition, exitTransition, zIndex, size)
                } else {
                    androidx.compose.animation.a_2.c(X.T_2.b, X.U_2.b)
                }
            }
        }
    }
}
