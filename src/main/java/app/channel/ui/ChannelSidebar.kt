@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.channel.ui

import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import A0.A5_2
import A0.B1_2
import A0.D8_2
import A0.F8_2
import A0.J1_2
import A0.Q0_2
import A0.S5_2
import A0.W2_2
import A0.b6_2
import A0.j8_2
import A0.r1_2
import A0.s4_2
import A0.t2_2
import A0.z3_2
import B0.K_2
import B1.c0_2
import F0.O_2
import F0.h0_2
import F0.k1_2
import V.G_2
import Y0.M_2
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.VerticalAlignElement
import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color
import A0.ColorSchemeKt
import channellist.CategoryEntry
import channellist.ChannelEntry
import app.ui.actions.ButtonComposables
import app.ui.actions.SortComparator as Comparators
import common.DismissActions
import app.ui.actions.FriendsListLambda as ListContents
import common.SingletonComposables
import common.StateSetters
import common.CommonViews
import h0.E0_2
import h0.u0_2
import kotlin.coroutines.EmptyCoroutineContext
import app.data.Category
import app.data.Channel
import app.data.ChannelType
import app.data.User
import models.resolveDisplayName
import app.id.Destination
import navigation.DisplayLocals
import app.brand.D6_2
import app.brand.E6_2
import app.brand.O5
import app.brand.d6_2
import app.brand.v7_2
import app.brand.w7_2
import app.chat2.B4_2
import settings.SettingsStore
import app.ratelimit.AppState as ChatStore

val cachedLambda1 = N0.t_2(ButtonComposables(4), false, -499_690_251)
val cachedLambda2 = N0.t_2(ButtonComposables(5), false, -1_462_688_137)
val cachedLambda3 = N0.t_2(SingletonComposables(19, 0.toByte()), false, 205_347_579)
val cachedLambda4 = N0.t_2(ButtonComposables(6), false, 266_607_755)
val cachedLambda5 = N0.t_2(ButtonComposables(7), false, -1_968_437_044)
val cachedLambda6 = N0.t_2(ButtonComposables(8), false, -754_912_658)
val cachedLambda7 = N0.t_2(ButtonComposables(9), false, -242_452_525)

fun CategoryHeader(category: Category, isExpanded: Boolean, onClick: () -> Unit, composer: F0.n_2, changed: Int) {
    val composerImpl = composer as F0.s_2
    composerImpl.a0(-26003627)
    val dirty = changed or (if (composerImpl.i(category)) 4 else 2) or
        (if (composerImpl.h(isExpanded)) 32 else 16) or (if (composerImpl.i(onClick)) 256 else 128)
    // 0x93 keeps bit 0 and the low bit of the three parameter slots. The result is 146 (2 + 16 +
    // 128) only when category, isExpanded and onClick all read as unchanged and bit 0 is clear.
    if (composerImpl.P(dirty and 1, (dirty and 0x93) != 146)) {
        val baseModifier = R0.p_2.c
        val clickableModifier = androidx.compose.foundation.d_2.c(baseModifier, false, null, onClick, 7)
        val outerPadding = 24f
        val innerPadding = 16f
        val rowModifier = androidx.compose.foundation.layout.c_2.d(
            androidx.compose.foundation.layout.a_2.o(
                clickableModifier, outerPadding, outerPadding, innerPadding, innerPadding
            ), 1.0f
        )
        val rowPolicy = u0_2.a(h0.j.a, R0.c_2.k, composerImpl, 48)
        val compositeKey = composerImpl.P
        val localMap = composerImpl.m()
        val materialized = R0.a_2.c(composerImpl, rowModifier)
        val constructor = q1.k.b
        composerImpl.c0()
        if (composerImpl.O) {
            composerImpl.l(constructor)
        } else {
            composerImpl.m0()
        }
        F0.b_2.q(composerImpl, rowPolicy, q1.k.g)
        F0.b_2.q(composerImpl, localMap, q1.k.f)
        val setCompositeKey = q1.k.j_2
        if (composerImpl.O || composerImpl.M() != compositeKey) {
            G_2.q(compositeKey, composerImpl, compositeKey, setCompositeKey)
        }
        F0.b_2.q(composerImpl, materialized, q1.k.d)
        var title = category.title
        // A null title shows the A0.g_2.g placeholder instead.
        if (title == null) {
            title = A0.g_2.g(composerImpl, 1241885753, 2131952586, composerImpl, false)
        } else {
            composerImpl.Y(1241885195)
            composerImpl.p(false)
        }
        val textStyle = (composerImpl.k(F8_2.a) as D8_2).labelLarge
        val fontSize = d6_2.f(16)
        if (!(1.0f > 0.0)) {
            i0.a_2.a("invalid weight; must be greater than zero")
        }
        j8_2.b(
            title, LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true), 0L, null, fontSize, null,
            null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composerImpl, 24576, 0, 131052
        )
        val icon = if (isExpanded) D6_2.b() else E6_2.b()
        val tint = (composerImpl.k(ColorSchemeKt.getLocalColorScheme()) as ColorScheme)
            .onSurfaceVariant.value.toLong()
        W2_2.b(icon, null, androidx.compose.foundation.layout.c_2.o(baseModifier, 20f), tint, composerImpl, 432, 0)
        composerImpl.p(true)
    } else {
        composerImpl.S()
    }
    val scope = composerImpl.u()
    if (scope != null) {
        scope.d = B1_2(category, isExpanded, onClick, changed, 2)
    }
}

fun ChannelItem(
    channel: Channel,
    isSelected: Boolean,
    icon: ChannelIcon?,
    isHighlighted: Boolean,
    isInOverview: Boolean,
    isAutoPositioned: Boolean,
    onDestinationChanged: (Any?) -> Unit,
    onOpenChannelContextSheet: (Any?) -> Unit,
    composer: F0.n_2,
    changed: Int,
    defaults: Int
) {
    var highlighted = isHighlighted
    var inOverview = isInOverview
    var autoPositioned = isAutoPositioned
    val composerImpl = composer as F0.s_2
    composerImpl.a0(-774701104)
    // The defaults word marks parameters the caller left out: 4 for icon, 8 for isHighlighted,
    // 0x10 for isInOverview and 0x20 for isAutoPositioned. A left-out parameter gets both low bits
    // in its slot (0xc00, 0x6000, 0x30000) instead of being compared.
    val dirtyBase = (if (composerImpl.i(channel)) 4 else 2) or changed or (if (composerImpl.h(isSelected)) 32 else 16)
    var currentIcon = icon
    val iconDirty = if ((defaults and 4) == 0) {
        if (composerImpl.g(icon)) 256 else 128
    } else {
        128
    }
    var dirty = dirtyBase or iconDirty
    val highlightedDefault = defaults and 8
    if (highlightedDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.h(highlighted)) 2048 else 1024)
    }
    val overviewDefault = defaults and 0x10
    dirty = if (overviewDefault != 0) {
        dirty or 0x6000
    } else {
        dirty or (if (composerImpl.h(inOverview)) 16384 else 8192)
    }
    val autoPositionedDefault = defaults and 0x20
    if (autoPositionedDefault != 0) {
        dirty = dirty or 0x30000
    } else if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.h(autoPositioned)) 131072 else 65536)
    }
    dirty = dirty or (if (composerImpl.i(onDestinationChanged)) 1048576 else 524288)
    if ((0xc00000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.i(onOpenChannelContextSheet)) 8388608 else 4194304)
    }
    // 0x492493 covers bit 0 and slots 0 to 7; 4793490 is 2 + 16 + ... + 4194304, meaning all eight
    // read as unchanged.
    if (composerImpl.P(dirty and 1, (0x492493 and dirty) != 4793490)) {
        composerImpl.U()
        if ((changed and 1) != 0 && !composerImpl.A()) {
            composerImpl.S()
        } else {
            if ((defaults and 4) != 0) {
                // A left-out icon is derived from the channel type, and a null type is drawn as
                // TextChannel.
                currentIcon = ChannelTypeIcon(channel.type ?: ChannelType.TextChannel)
            }
            if (highlightedDefault != 0) {
                highlighted = false
            }
            if (overviewDefault != 0) {
                inOverview = false
            }
            if (autoPositionedDefault != 0) {
                autoPositioned = false
            }
        }
        composerImpl.q()
        val localContentColor = Q0_2.a
        val contentColor: Long
        // Selected takes precedence over highlighted: onSecondaryContainer first, then onSurface,
        // otherwise onSurfaceVariant.
        if (isSelected) {
            contentColor = (A0.g_2.d(composerImpl, 2034192332) as ColorScheme).onSecondaryContainer.value.toLong()
            composerImpl.p(false)
        } else {
            composerImpl.Y(2034271320)
            if (highlighted) {
                contentColor = (A0.g_2.d(composerImpl, 2034296399) as ColorScheme).onSurface.value.toLong()
                composerImpl.p(false)
            } else {
                contentColor = (A0.g_2.d(composerImpl, 2034369032) as ColorScheme).onSurfaceVariant.value.toLong()
                composerImpl.p(false)
            }
            composerImpl.p(false)
        }
        F0.b_2.a(
            A0.g_2.b(contentColor, localContentColor),
            N0.u_2.d(
                -1808329584,
                ChannelItemContent(
                    channel, onOpenChannelContextSheet, onDestinationChanged, isSelected, inOverview,
                    currentIcon, autoPositioned, highlighted
                ),
                composerImpl
            ),
            composerImpl,
            56
        )
    } else {
        composerImpl.S()
    }
    val scope = composerImpl.u()
    if (scope != null) {
        // The rerun gets the caller's original changed and defaults words, so parameters marked in
        // defaults are replaced again whenever the defaults branch runs.
        scope.d = ChannelItemRecompose(
            channel, isSelected, currentIcon, highlighted, inOverview, autoPositioned,
            onDestinationChanged, onOpenChannelContextSheet, changed, defaults
        )
    }
}

fun ServerChannelDrawer(
    serverId: String?,
    currentDestination: Destination,
    onDestinationChanged: (Any?) -> Unit,
    onLongPressAvatar: () -> Unit,
    drawerState: r1_2?,
    navigateToServer: (Any?) -> Unit,
    onShowServerContextSheet: (Any?) -> Unit,
    showAvatarIndicator: Boolean,
    onOpenSettings: () -> Unit,
    topNav: k4.j,
    onShowAddServerSheet: () -> Unit,
    modifier: R0.s_2?,
    composer: F0.n_2,
    changed: Int,
    changed1: Int
) {
    val composerImpl = composer as F0.s_2
    composerImpl.a0(1575613246)
    // Each parameter owns three bits of the changed word, starting at bit 1: serverId 0xe,
    // currentDestination 0x70, onDestinationChanged 0x380, and so on. The low bit of a slot (2,
    // 16, 128...) reads as unchanged, and double that reads as changed. When the caller already
    // filled a slot, the comparison is skipped and the caller's bits are kept.
    var dirty = (if ((changed and 6) == 0) (if (composerImpl.g(serverId)) 4 else 2) or changed else changed) or
        (if (composerImpl.g(currentDestination)) 32 else 16) or
        (if (composerImpl.i(onDestinationChanged)) 256 else 128)
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.i(onLongPressAvatar)) 2048 else 1024)
    }
    dirty = (if ((changed and 0x6000) == 0) dirty or (if (composerImpl.g(drawerState)) 16384 else 8192) else dirty) or
        (if (composerImpl.i(navigateToServer)) 131072 else 65536)
    if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (composerImpl.i(onShowServerContextSheet)) 1048576 else 524288)
    }
    if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (composerImpl.h(showAvatarIndicator)) 8388608 else 4194304)
    }
    if ((changed and 0x6000000) == 0) {
        dirty = dirty or (if (composerImpl.i(onOpenSettings)) 67108864 else 33554432)
    }
    // Slot 1 of the second word is always 0x30, with both low bits set, so it always passes the 18
    // check and modifier alone never makes the body run.
    val dirty1 = (if ((changed1 and 6) == 0) changed1 or (if (composerImpl.i(onShowAddServerSheet)) 4 else 2) else changed1) or
        0x30
    val restartModifier: R0.s_2?
    if (composerImpl.P(dirty and 1, (dirty and 0x2492493) != 38347922 || (dirty1 and 0x13) != 18)) {
        val servers = ChatStore.servers
        val server = servers[serverId]

        // Channels without a category come first, then every category followed by its channels
        val items: ArrayList<Any>? = if (server != null) {
            val list = ArrayList<Any>()
            val categories = server.categories
            // A channel counts as uncategorized only when no category lists its ID, so with
            // categories null every channel lands here. IDs missing from ChatStore.channels are
            // dropped, both here and under each category.
            val uncategorized = server.channels?.filter { channelId ->
                categories?.any { it.channels?.contains(channelId) == true } != true
            }?.mapNotNull { id -> ChatStore.channels[id]?.let { ChannelEntry(it) } } ?: emptyList()
            list.addAll(uncategorized)
            val categoryEntries = categories?.map { CategoryEntry(it) } ?: emptyList()
            for (entry in categoryEntries) {
                list.add(entry)
                // A channel ID listed by two categories appears once under each of them.
                val categoryChannels = entry.category.channels?.mapNotNull { id ->
                    ChatStore.channels[id]?.let { ChannelEntry(it) }
                } ?: emptyList()
                list.addAll(categoryChannels)
            }
            list
        } else {
            // An unknown server gives null items rather than an empty list, and the banner height
            // then falls to 76.
            null
        }

        val channelListState = j0.C_2.a(composerImpl)
        val destinationDirty = dirty and 0x70
        val serverIdDirty = dirty and 0xe
        // The effect block is rebuilt when currentDestination (value 32) or serverId (value 4)
        // changed, or when items or the list state differ, so it does not keep values from an
        // older pass.
        val effectChanged = (destinationDirty == 32) or (serverIdDirty == 4) or composerImpl.i(items) or
            composerImpl.g(channelListState)
        var effectBlock = composerImpl.M()
        val empty = F0.m_2.a
        if (effectChanged || effectBlock === empty) {
            effectBlock = ScrollToCurrentChannel(currentDestination, serverId, items, channelListState, null)
            composerImpl.j0(effectBlock)
        }
        val shiftedDirty = dirty shr 3
        O_2.d(composerImpl, currentDestination, effectBlock as Function2<*, *, *>)
        var conditionHolder = composerImpl.M()
        if (conditionHolder === empty) {
            conditionHolder = F0.b_2.i(ListStateCondition(channelListState, 0))
            composerImpl.j0(conditionHolder)
        }
        val listCondition = conditionHolder as k1_2<*>
        // Without a banner the header is 76 tall. With one it is 192 while listCondition holds and
        // 128 otherwise, and the change is animated through bannerHeightState.
        val bannerHeight = if (server?.banner == null) 76f else if (listCondition.value as Boolean) 192f else 128f
        val bannerHeightState = Y.i_2.a(
            bannerHeight, Y.f_2.m(300, 0, null, 4), "Server banner height", composerImpl, 432, 8
        )
        val topInset: Float
        // The header's top inset applies only in edge-to-edge mode and is 0 otherwise. Switching
        // between the two is animated through topInsetState rather than jumping.
        if (composerImpl.k(DisplayLocals.LocalEdgeToEdge) as Boolean) {
            composerImpl.Y(-1959057005)
            topInset = h0.b_2.d(E0_2.e(composerImpl).f, composerImpl).calculateTopPadding().value
            composerImpl.p(false)
        } else {
            composerImpl.Y(-1959055456)
            composerImpl.p(false)
            topInset = 0f
        }
        val topInsetState = Y.i_2.a(topInset, Y.f_2.l(0.0f, 400.0f, N1.f_2(0.1f), 1), null, composerImpl, 0, 12)

        // Servers in the saved order are listed first, the rest after them
        val pinnedServers = servers.values.filter { SettingsStore.serverOrder.value.servers.contains(it.id) }
            .sortedWith(Comparators(3))
        // This filter is the exact complement of the one above, so each server lands in exactly
        // one of the two lists.
        val otherServers = ChatStore.servers.values.filter { !SettingsStore.serverOrder.value.servers.contains(it.id) }
        val orderedServers = pinnedServers + otherServers.sortedWith(Comparators(4))

        // Target of the channel context sheet, shown while set
        var targetHolder = composerImpl.M()
        if (targetHolder === empty) {
            targetHolder = F0.b_2.k(null)
            composerImpl.j0(targetHolder)
        }
        val contextSheetTarget = targetHolder as h0_2<*>
        // Any non-null target opens the sheet. The dismiss callback is created once and reused on
        // later passes.
        if ((contextSheetTarget.value as String?) != null) {
            composerImpl.Y(-600202257)
            val sheetState = s4_2.f(0, 3, composerImpl)
            var dismiss = composerImpl.M()
            if (dismiss === empty) {
                dismiss = DismissActions(contextSheetTarget, 10)
                composerImpl.j0(dismiss)
            }
            s4_2.a(
                dismiss as Function0<*>, null, sheetState, 0.0f, false, null, 0L, 0L, 0.0f, 0L, null, null, null,
                N0.u_2.d(-1454813385, t2_2(8, sheetState, contextSheetTarget), composerImpl), composerImpl, 6, 3072, 8186
            )
        } else {
            composerImpl.Y(-608397820)
        }
        composerImpl.p(false)
        // The scope from O_2.h is stored once and handed to the rail on every later pass.
        var scopeHolder = composerImpl.M()
        if (scopeHolder === empty) {
            scopeHolder = O_2.h(EmptyCoroutineContext, composerImpl)
            composerImpl.j0(scopeHolder)
        }
        val coroutineScope = scopeHolder as eb.F_2
        val fillMaxSize = androidx.compose.foundation.layout.c_2.c
        val startArrangement = h0.j.a
        val rowPolicy = u0_2.a(startArrangement, R0.c_2.j, composerImpl, 0)
        val rowKey = composerImpl.P
        val rowLocalMap = composerImpl.m()
        val rowMaterialized = R0.a_2.c(composerImpl, fillMaxSize)
        val constructor = q1.k.b
        composerImpl.c0()
        if (composerImpl.O) {
            composerImpl.l(constructor)
        } else {
            composerImpl.m0()
        }
        val setMeasurePolicy = q1.k.g
        F0.b_2.q(composerImpl, rowPolicy, setMeasurePolicy)
        val setLocalMap = q1.k.f
        F0.b_2.q(composerImpl, rowLocalMap, setLocalMap)
        val setCompositeKey = q1.k.j_2
        if (composerImpl.O || composerImpl.M() != rowKey) {
            G_2.q(rowKey, composerImpl, rowKey, setCompositeKey)
        }
        val setModifier = q1.k.d
        F0.b_2.q(composerImpl, rowMaterialized, setModifier)
        val baseModifier = R0.p_2.c
        val railModifier = androidx.compose.foundation.layout.c_2.s(baseModifier, 64f)
        val railSpacing = h0.j.g(6f)
        val railPadding = androidx.compose.foundation.layout.a_2.c(
            0.0f, h0.b_2.d(E0_2.e(composerImpl).e, composerImpl).calculateBottomPadding().value, 7
        )
        val destinationCallbackDirty = dirty and 0x380
        // The rail content is rebuilt when onDestinationChanged, onLongPressAvatar,
        // navigateToServer, serverId, drawerState, showAvatarIndicator, onOpenSettings or
        // onShowAddServerSheet changed, or when orderedServers or the coroutine scope differ.
        val railInputsChanged = (destinationCallbackDirty == 256) or ((dirty and 0x1c00) == 2048) or
            composerImpl.i(orderedServers) or (serverIdDirty == 4) or ((0x70000 and dirty) == 131072) or
            composerImpl.i(coroutineScope)
        val drawerStateDirty = 0xe000 and dirty
        val railChanged = railInputsChanged or (drawerStateDirty == 16384) or ((dirty1 and 0xe) == 4) or
            ((dirty and 0x1c00000) == 8388608) or ((0xe000000 and dirty) == 67108864)
        var railContent = composerImpl.M()
        if (railChanged || railContent === empty) {
            val content = ServerRailContent(
                orderedServers, showAvatarIndicator, onLongPressAvatar, onDestinationChanged, serverId,
                navigateToServer, coroutineScope, drawerState, onShowAddServerSheet, onOpenSettings
            )
            composerImpl.j0(content)
            railContent = content
        }
        B4_2.a(
            railModifier, null, railPadding, false, railSpacing, R0.c_2.n, null, false, null,
            railContent as Function1<*, *>, composerImpl, 221190, 458
        )
        val columnBackground = androidx.compose.foundation.a_2.b(
            baseModifier,
            (composerImpl.k(ColorSchemeKt.getLocalColorScheme()) as ColorScheme).surfaceContainer.value.toLong(),
            M_2.a
        )
        if (!(1.0f > 0.0)) {
            i0.a_2.a("invalid weight; must be greater than zero")
        }
        val columnModifier = androidx.compose.foundation.layout.c_2.c(
            columnBackground.then(LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true)), 1.0f
        )
        val columnPolicy = h0.v_2.a(h0.j.c, R0.c_2.m, composerImpl, 0)
        val columnKey = composerImpl.P
        val columnLocalMap = composerImpl.m()
        val columnMaterialized = R0.a_2.c(composerImpl, columnModifier)
        composerImpl.c0()
        if (composerImpl.O) {
            composerImpl.l(constructor)
        } else {
            composerImpl.m0()
        }
        F0.b_2.q(composerImpl, columnPolicy, setMeasurePolicy)
        F0.b_2.q(composerImpl, columnLocalMap, setLocalMap)
        if (composerImpl.O || composerImpl.M() != columnKey) {
            G_2.q(columnKey, composerImpl, columnKey, setCompositeKey)
        }
        F0.b_2.q(composerImpl, columnMaterialized, setModifier)
        val largeShape = (composerImpl.k(A0.d6_2.a) as b6_2).medium
        val noRadius = 0f
        val bannerClip = w7_2.a(
            baseModifier, p0.a_2.a(largeShape, p0.c_2(noRadius), p0.c_2(noRadius), null, null, 12)
        )
        val animatedBannerHeight = (bannerHeightState.value as N1.f_2).value
        // The height adds the animated banner height to the same inset expression used for
        // topInset, e.g. 24 + 128 = 152. Unlike topInset, this inset is added even when
        // LocalEdgeToEdge is false.
        val bannerModifier = androidx.compose.foundation.layout.c_2.f(
            bannerClip, h0.b_2.d(E0_2.e(composerImpl).f, composerImpl).calculateTopPadding().value + animatedBannerHeight
        )
        val boxPolicy = h0.p_2.d(R0.c_2.a, false)
        val boxKey = composerImpl.P
        val boxLocalMap = composerImpl.m()
        val boxMaterialized = R0.a_2.c(composerImpl, bannerModifier)
        composerImpl.c0()
        if (composerImpl.O) {
            composerImpl.l(constructor)
        } else {
            composerImpl.m0()
        }
        F0.b_2.q(composerImpl, boxPolicy, setMeasurePolicy)
        F0.b_2.q(composerImpl, boxLocalMap, setLocalMap)
        if (composerImpl.O || composerImpl.M() != boxKey) {
            G_2.q(boxKey, composerImpl, boxKey, setCompositeKey)
        }
        F0.b_2.q(composerImpl, boxMaterialized, setModifier)
        if (server?.banner != null) {
            composerImpl.Y(-1871169138)
            val banner = server!!.banner!!
            CommonViews.remoteImage(
                A0.g_2.C("https://files.example/autumn/banners/", banner.id), null, fillMaxSize, o1.l_2.v,
                0, 0, false, composerImpl, 3504, 112
            )
            composerImpl.k(ColorSchemeKt.getLocalColorScheme())
            var scrimDrawer = composerImpl.M()
            if (scrimDrawer === empty) {
                scrimDrawer = K_2(20)
                composerImpl.j0(scrimDrawer)
            }
            h0.p_2.a(androidx.compose.ui.draw.a_2.a(fillMaxSize, scrimDrawer as Function1<*, *>), composerImpl, 0)
        } else {
            composerImpl.Y(-1890408668)
        }
        composerImpl.p(false)
        val headerModifier = androidx.compose.foundation.layout.a_2.j(
            androidx.compose.foundation.layout.a_2.l(baseModifier, 16f),
            0.0f, (topInsetState.value as N1.f_2).value, 1
        )
        val headerPolicy = u0_2.a(startArrangement, R0.c_2.k, composerImpl, 48)
        val headerKey = composerImpl.P
        val headerLocalMap = composerImpl.m()
        val headerMaterialized = R0.a_2.c(composerImpl, headerModifier)
        composerImpl.c0()
        if (composerImpl.O) {
            composerImpl.l(constructor)
        } else {
            composerImpl.m0()
        }
        F0.b_2.q(composerImpl, headerPolicy, setMeasurePolicy)
        F0.b_2.q(composerImpl, headerLocalMap, setLocalMap)
        if (composerImpl.O || composerImpl.M() != headerKey) {
            G_2.q(headerKey, composerImpl, headerKey, setCompositeKey)
        }
        F0.b_2.q(composerImpl, headerMaterialized, setModifier)
        val localContentColor = Q0_2.a
        val headerColor: Long
        // With a banner, the header uses the fixed Y0.v_2.c color instead of the surrounding
        // content color.
        if (server?.banner != null) {
            composerImpl.Y(566192039)
            composerImpl.p(false)
            headerColor = Y0.v_2.c
        } else {
            composerImpl.Y(566193993)
            headerColor = (composerImpl.k(localContentColor) as Color).value.toLong()
            composerImpl.p(false)
        }
        F0.b_2.a(
            A0.g_2.b(headerColor, localContentColor),
            N0.u_2.d(455671874, S5_2(serverId, server, onShowServerContextSheet, 10), composerImpl),
            composerImpl,
            56
        )
        composerImpl.p(true)
        composerImpl.p(true)
        // A null serverId shows direct messages instead of channel groups. Both branches open the
        // context sheet by writing the same contextSheetTarget, through StateSetters variants 5
        // and 6.
        if (serverId == null) {
            composerImpl.Y(996577706)
            var openSheet = composerImpl.M()
            if (openSheet === empty) {
                openSheet = StateSetters(contextSheetTarget, 5)
                composerImpl.j0(openSheet)
            }
            DirectMessageList(
                currentDestination, onDestinationChanged, drawerState, channelListState,
                openSheet as (Any?) -> Unit, composerImpl,
                0x30006 or destinationDirty or destinationCallbackDirty or (shiftedDirty and 0x1c00)
            )
            composerImpl.p(false)
        } else {
            composerImpl.Y(996903547)
            var openSheet = composerImpl.M()
            if (openSheet === empty) {
                openSheet = StateSetters(contextSheetTarget, 6)
                composerImpl.j0(openSheet)
            }
            val onOpenChannelContextSheet = openSheet as (Any?) -> Unit
            val shiftedLeft = dirty shl 3
            ServerChannelGroups(
                items, currentDestination, onDestinationChanged, drawerState, channelListState,
                onOpenChannelContextSheet, serverId, composerImpl,
                (shiftedLeft and 0x1c00) or ((shiftedLeft and 0x380) or 0x180006) or drawerStateDirty or
                    ((dirty shl 21) and 0x1c00000)
            )
            composerImpl.p(false)
        }
        composerImpl.p(true)
        composerImpl.p(true)
        restartModifier = baseModifier
    } else {
        composerImpl.S()
        restartModifier = modifier
    }
    val scope = composerImpl.u()
    if (scope != null) {
        scope.d = ServerChannelDrawerRecompose(
            serverId, currentDestination, onDestinationChanged, onLongPressAvatar, drawerState, navigateToServer,
            onShowServerContextSheet, showAvatarIndicator, onOpenSettings, topNav, onShowAddServerSheet,
            restartModifier, changed, changed1
        )
    }
}

fun DirectMessageItem(
    channel: Channel,
    user: User?,
    isCurrent: Boolean,
    hasUnread: Boolean,
    isDimmed: Boolean,
    onDestinationChanged: (Any?) -> Unit,
    onOpenChannelContextSheet: (Any?) -> Unit,
    composer: F0.n_2,
    changed: Int,
    defaults: Int
) {
    var dimmed = isDimmed
    val composerImpl = composer as F0.s_2
    composerImpl.a0(-217394344)
    var dirty = (if (composerImpl.i(channel)) 4 else 2) or changed or (if (composerImpl.i(user)) 32 else 16) or
        (if (composerImpl.h(isCurrent)) 256 else 128)
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.h(hasUnread)) 2048 else 1024)
    }
    val dimmedDefault = defaults and 0x10
    // With defaults bit 0x10, isDimmed counts as left out and becomes false.
    dirty = if (dimmedDefault != 0) {
        dirty or 0x6000
    } else {
        dirty or (if (composerImpl.h(dimmed)) 16384 else 8192)
    }
    dirty = dirty or (if (composerImpl.i(onDestinationChanged)) 131072 else 65536)
    if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.i(onOpenChannelContextSheet)) 1048576 else 524288)
    }
    // 0x92493 covers bit 0 and slots 0 to 6; 599186 means all seven read as unchanged.
    if (composerImpl.P(dirty and 1, (0x92493 and dirty) != 599186)) {
        if (dimmedDefault != 0) {
            dimmed = false
        }
        // The current-row indicator fades from 0 to 1 and grows from 0 to 24 when the row becomes
        // current, and reverses when it stops being current.
        val indicatorOpacity = Y.i_2.b(
            if (!isCurrent) 0.0f else 1.0f, Y.f_2.m(150, 0, null, 6), "Current indicator opacity", composerImpl, 3120, 20
        )
        val indicatorSize = Y.i_2.a(
            if (isCurrent) 24f else 0f, Y.f_2.m(150, 0, null, 6), "Current indicator size", composerImpl, 432, 8
        )
        val longClickLabel = O5.c(composerImpl, 2131951719)
        // The long-press callback is rebuilt when channel or onOpenChannelContextSheet changed
        // (slot 6, value 1048576).
        val longClickChanged = composerImpl.i(channel) or ((0x380000 and dirty) == 1048576)
        var onLongClick = composerImpl.M()
        val empty = F0.m_2.a
        if (longClickChanged || onLongClick === empty) {
            onLongClick = ChannelCallbacks(channel, onOpenChannelContextSheet, 4)
            composerImpl.j0(onLongClick)
        }
        // The click callback is rebuilt when onDestinationChanged (slot 5, value 131072) or
        // channel changed.
        val clickChanged = ((dirty and 0x70000) == 131072) or composerImpl.i(channel)
        var onClick = composerImpl.M()
        if (clickChanged || onClick === empty) {
            onClick = ChannelCallbacks(channel, onDestinationChanged, 5)
            composerImpl.j0(onClick)
        }
        val baseModifier = R0.p_2.c
        val rowModifier = androidx.compose.foundation.layout.c_2.d(
            androidx.compose.foundation.layout.a_2.n(
                androidx.compose.foundation.d_2.f(
                    baseModifier, null, longClickLabel, onLongClick as Function0<*>, null, onClick as Function0<*>, 103
                ),
                0.0f, 16f, 1
            ),
            1.0f
        ).then(if (dimmed) v7_2.a(baseModifier, 0.5f) else baseModifier)
        val rowPolicy = u0_2.a(h0.j.a, R0.c_2.j, composerImpl, 0)
        val rowKey = composerImpl.P
        val rowLocalMap = composerImpl.m()
        val rowMaterialized = R0.a_2.c(composerImpl, rowModifier)
        val constructor = q1.k.b
        composerImpl.c0()
        if (composerImpl.O) {
            composerImpl.l(constructor)
        } else {
            composerImpl.m0()
        }
        val setMeasurePolicy = q1.k.g
        F0.b_2.q(composerImpl, rowPolicy, setMeasurePolicy)
        val setLocalMap = q1.k.f
        F0.b_2.q(composerImpl, rowLocalMap, setLocalMap)
        val setCompositeKey = q1.k.j_2
        if (composerImpl.O || composerImpl.M() != rowKey) {
            G_2.q(rowKey, composerImpl, rowKey, setCompositeKey)
        }
        val setModifier = q1.k.d
        F0.b_2.q(composerImpl, rowMaterialized, setModifier)

        // Indicator at the start edge for the current conversation
        val indicatorOffset = androidx.compose.foundation.layout.a_2.j(baseModifier, -4f, 0.0f, 2)
        val circleShape = p0.h_2.a
        val indicatorClip = w7_2.a(
            indicatorOffset, p0.a_2.a(circleShape, p8.w0_2.a(0), null, null, p8.w0_2.a(0), 6)
        )
        val primaryColor = (composerImpl.k(ColorSchemeKt.getLocalColorScheme()) as ColorScheme).primary.value.toLong()
        val rectangleShape = M_2.a
        val indicatorModifier = androidx.compose.foundation.layout.c_2.f(
            androidx.compose.foundation.a_2.b(indicatorClip, primaryColor, rectangleShape),
            (indicatorSize.value as N1.f_2).value
        )
        val smallSize = 8f
        h0.p_2.a(
            v7_2.a(
                androidx.compose.foundation.layout.c_2.s(indicatorModifier, smallSize),
                (indicatorOpacity.value as Number).toFloat()
            ).then(VerticalAlignElement(R0.c_2.k)),
            composerImpl,
            0
        )
        if (!(1.0f > 0.0)) {
            i0.a_2.a("invalid weight; must be greater than zero")
        }
        val avatarWeight = LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true)
        val avatarSpacing = 12f
        val avatarRowModifier = androidx.compose.foundation.layout.a_2.p(avatarWeight, avatarSpacing, 0.0f, 24f, 0.0f, 10)
        val avatarRowPolicy = u0_2.a(h0.j.g(smallSize), R0.c_2.k, composerImpl, 54)
        val avatarRowKey = composerImpl.P
        val avatarRowLocalMap = composerImpl.m()
        val avatarRowMaterialized = R0.a_2.c(composerImpl, avatarRowModifier)
        composerImpl.c0()
        if (composerImpl.O) {
            composerImpl.l(constructor)
        } else {
            composerImpl.m0()
        }
        F0.b_2.q(composerImpl, avatarRowPolicy, setMeasurePolicy)
        F0.b_2.q(composerImpl, avatarRowLocalMap, setLocalMap)
        if (composerImpl.O || composerImpl.M() != avatarRowKey) {
            G_2.q(avatarRowKey, composerImpl, avatarRowKey, setCompositeKey)
        }
        F0.b_2.q(composerImpl, avatarRowMaterialized, setModifier)
        val type = channel.type
        var name = channel.name
        when (type) {
            ChannelType.Group -> {
                composerImpl.Y(-196409057)
                val title: String
                if (name == null) {
                    title = A0.g_2.g(composerImpl, -976165520, 2131952586, composerImpl, false)
                } else {
                    composerImpl.Y(-976166016)
                    composerImpl.p(false)
                    title = name
                }
                CommonViews.groupAvatar(title, null, channel.icon, 28f, null, composerImpl, 24576, 106)
                composerImpl.p(false)
            }
            else -> {
                composerImpl.Y(-196194165)
                // Non-group titles use the user's resolved display name, then the channel name,
                // then the A0.g_2.g placeholder.
                var title = user?.let { User.resolveDisplayName(it) } ?: name
                if (title == null) {
                    title = A0.g_2.g(composerImpl, -976156624, 2131952586, composerImpl, false)
                } else {
                    composerImpl.Y(-976159228)
                    composerImpl.p(false)
                }
                val presence = user?.status?.presence
                val online = user?.online ?: false
                val presenceState = CommonViews.presenceState(presence, online)
                // The avatar ID falls back to the channel ID, then to an empty string when both
                // are null.
                val userId = user?.id ?: channel.id ?: ""
                // The user's avatar is preferred, with the channel icon as fallback.
                val avatar = user?.avatar ?: channel.icon
                CommonViews.userAvatar(
                    title, userId, null, presenceState, avatar, null, 28f, avatarSpacing, null, null, null,
                    composerImpl, 14155776, 0, 3876
                )
                composerImpl.p(false)
            }
        }
        if (!(1.0f > 0.0)) {
            i0.a_2.a("invalid weight; must be greater than zero")
        }
        val textWeight = LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true)
        val columnPolicy = h0.v_2.a(h0.j.c, R0.c_2.m, composerImpl, 0)
        val columnKey = composerImpl.P
        val columnLocalMap = composerImpl.m()
        val columnMaterialized = R0.a_2.c(composerImpl, textWeight)
        composerImpl.c0()
        if (composerImpl.O) {
            composerImpl.l(constructor)
        } else {
            composerImpl.m0()
        }
        F0.b_2.q(composerImpl, columnPolicy, setMeasurePolicy)
        F0.b_2.q(composerImpl, columnLocalMap, setLocalMap)
        if (composerImpl.O || composerImpl.M() != columnKey) {
            G_2.q(columnKey, composerImpl, columnKey, setCompositeKey)
        }
        F0.b_2.q(composerImpl, columnMaterialized, setModifier)
        // The label repeats the lookup: a non-null display name replaces channel.name here, even
        // for group channels whenever user is set.
        if (user != null) {
            val displayName = User.resolveDisplayName(user)
            if (displayName != null) {
                name = displayName
            }
        }
        if (name == null) {
            name = A0.g_2.g(composerImpl, -645629990, 2131952586, composerImpl, false)
        } else {
            composerImpl.Y(-645632594)
            composerImpl.p(false)
        }
        val textStyle = (composerImpl.k(F8_2.a) as D8_2).bodyMedium
        val fontWeight = F1.w_2.L
        j8_2.b(
            name, null, 0L, null, 0L, null, null, null, 0L, null, 0L, 2, false, 1, 0,
            textStyle.copy(
                color = (composerImpl.k(ColorSchemeKt.getLocalColorScheme()) as ColorScheme).onSurfaceVariant,
                fontWeight = fontWeight
            ),
            composerImpl, 0, 24960, 110590
        )
        composerImpl.p(true)
        // Unread dot, hidden for the current conversation
        if (hasUnread && !isCurrent) {
            composerImpl.Y(-195052063)
            h0.p_2.a(
                androidx.compose.foundation.layout.c_2.k(
                    androidx.compose.foundation.a_2.b(
                        w7_2.a(baseModifier, circleShape),
                        (composerImpl.k(ColorSchemeKt.getLocalColorScheme()) as ColorScheme).primary.value.toLong(),
                        rectangleShape
                    ),
                    smallSize
                ),
                composerImpl,
                0
            )
        } else {
            composerImpl.Y(-238883118)
        }
        composerImpl.p(false)
        composerImpl.p(true)
        composerImpl.p(true)
    } else {
        composerImpl.S()
    }
    val scope = composerImpl.u()
    if (scope != null) {
        scope.d = DirectMessageItemRecompose(
            channel, user, isCurrent, hasUnread, dimmed, onDestinationChanged, onOpenChannelContextSheet,
            changed, defaults
        )
    }
}

fun DirectMessageList(
    currentDestination: Destination,
    onDestinationChanged: (Any?) -> Unit,
    drawerState: r1_2?,
    channelListState: j0.z,
    onOpenChannelContextSheet: (Any?) -> Unit,
    composer: F0.n_2,
    changed: Int
) {
    val columnScope = h0.x_2.a
    val composerImpl = composer as F0.s_2
    composerImpl.a0(962386429)
    val dirtyBase = (if (composerImpl.g(currentDestination)) 32 else 16) or changed or
        (if (composerImpl.i(onDestinationChanged)) 256 else 128)
    val dirtyWithDrawer = if ((changed and 0xc00) == 0) {
        dirtyBase or (if (composerImpl.g(drawerState)) 2048 else 1024)
    } else {
        dirtyBase
    }
    val dirty = (if (composerImpl.g(channelListState)) 16384 else 8192) or dirtyWithDrawer
    // 0x12493 covers bit 0 and slots 0 to 4; 74898 is 2 + 16 + 128 + 1024 + 8192.
    if (composerImpl.P(dirty and 1, (0x12493 and dirty) != 74898)) {
        var scopeHolder = composerImpl.M()
        val empty = F0.m_2.a
        if (scopeHolder === empty) {
            scopeHolder = O_2.h(EmptyCoroutineContext, composerImpl)
            composerImpl.j0(scopeHolder)
        }
        val coroutineScope = scopeHolder as eb.F_2
        // Direct messages only while active; groups always
        val filteredList = ChatStore.channels.values
            .filter { it.type == ChannelType.DirectMessage || it.type == ChannelType.Group }
            .filter { if (it.type == ChannelType.DirectMessage) it.active == true else true }
            .sortedWith(Comparators(5))
            .reversed()

        // filteredList is in the reverse of Comparators(5) order. A direct message whose active is
        // null is left out, the same as an inactive one.
        val listModifier = columnScope.a(androidx.compose.foundation.layout.c_2.c, 1.0f, true)
        // The list content is rebuilt when currentDestination, onDestinationChanged or drawerState
        // changed, or when filteredList or the scope differ.
        val contentChanged = ((dirty and 0x70) == 32) or ((dirty and 0x380) == 256) or composerImpl.i(coroutineScope) or
            ((dirty and 0x1c00) == 2048) or composerImpl.i(filteredList)
        var listContent = composerImpl.M()
        if (contentChanged || listContent === empty) {
            val content = ListContents(
                filteredList, currentDestination, onDestinationChanged, coroutineScope, drawerState,
                onOpenChannelContextSheet, 2
            )
            composerImpl.j0(content)
            listContent = content
        }
        // (dirty shr 9) and 0x70 moves channelListState from 0xe000 down to 0x70 in the call's
        // changed word.
        B4_2.a(
            listModifier, channelListState, null, false, null, null, null, false, null,
            listContent as Function1<*, *>, composerImpl, (dirty shr 9) and 0x70, 508
        )
    } else {
        composerImpl.S()
    }
    val scope = composerImpl.u()
    if (scope != null) {
        scope.d = z3_2(currentDestination, onDestinationChanged, drawerState, channelListState, onOpenChannelContextSheet, changed, 1)
    }
}

fun ServerChannelGroups(
    allServerChannels: List<*>?,
    currentDestination: Destination,
    onDestinationChanged: (Any?) -> Unit,
    drawerState: r1_2?,
    channelListState: j0.z,
    onOpenChannelContextSheet: (Any?) -> Unit,
    serverId: String,
    composer: F0.n_2,
    changed: Int
) {
    val columnScope = h0.x_2.a
    val composerImpl = composer as F0.s_2
    composerImpl.a0(-1879392962)
    var dirty = (if (composerImpl.i(allServerChannels)) 32 else 16) or changed
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.g(currentDestination)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.i(onDestinationChanged)) 2048 else 1024)
    }
    dirty = (if ((changed and 0x6000) == 0) dirty or (if (composerImpl.g(drawerState)) 16384 else 8192) else dirty) or
        (if (composerImpl.g(channelListState)) 131072 else 65536)
    if ((0xc00000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.g(serverId)) 8388608 else 4194304)
    }
    // 4793490 means all eight slots, 0 to 7, read as unchanged.
    if (composerImpl.P(dirty and 1, (0x492493 and dirty) != 4793490)) {
        var scopeHolder = composerImpl.M()
        val empty = F0.m_2.a
        if (scopeHolder === empty) {
            scopeHolder = O_2.h(EmptyCoroutineContext, composerImpl)
            composerImpl.j0(scopeHolder)
        }
        val coroutineScope = scopeHolder as eb.F_2
        // categoryStates is created once with no key, so it survives changes to allServerChannels
        // and serverId; only visibleItems is rebuilt.
        var statesHolder = composerImpl.M()
        if (statesHolder === empty) {
            statesHolder = P0.v_2<Any?, Any?>()
            composerImpl.j0(statesHolder)
        }
        val categoryStates = statesHolder as P0.v_2<*, *>
        // visibleItems is recreated when allServerChannels changes and wraps both the list and
        // categoryStates.
        val listChanged = composerImpl.g(allServerChannels)
        var visibleHolder = composerImpl.M()
        if (listChanged || visibleHolder === empty) {
            visibleHolder = F0.b_2.i(J1_2(13, allServerChannels, categoryStates))
            composerImpl.j0(visibleHolder)
        }
        val visibleItems = visibleHolder as k1_2<*>
        val spacing = h0.j.g(4f)
        val contentPadding = androidx.compose.foundation.layout.a_2.c(8f, 0.0f, 13)
        val listModifier = columnScope.a(androidx.compose.foundation.layout.c_2.c, 1.0f, true)
        val contentChanged = composerImpl.i(allServerChannels) or composerImpl.g(visibleItems) or
            ((dirty and 0x380) == 256) or ((0x1c00000 and dirty) == 8388608) or ((dirty and 0x1c00) == 2048) or
            composerImpl.i(coroutineScope) or ((0xe000 and dirty) == 16384)
        var listContent = composerImpl.M()
        if (contentChanged || listContent === empty) {
            val content = ServerChannelListContent(
                allServerChannels, visibleItems, currentDestination, serverId, onDestinationChanged, coroutineScope,
                drawerState, onOpenChannelContextSheet, categoryStates
            )
            composerImpl.j0(content)
            listContent = content
        }
        // (dirty shr 12) and 0x70 moves channelListState from 0x70000 down to 0x70 in the call's
        // changed word.
        B4_2.a(
            listModifier, channelListState, contentPadding, false, spacing, null, null, false, null,
            listContent as Function1<*, *>, composerImpl, ((dirty shr 12) and 0x70) or 0x6180, 488
        )
    } else {
        composerImpl.S()
    }
    val scope = composerImpl.u()
    if (scope != null) {
        scope.d = A5_2(
            allServerChannels, currentDestination, onDestinationChanged, drawerState, channelListState,
            onOpenChannelContextSheet, serverId, changed
        )
    }
}

/** The conversations list's fixed pieces: the divider under its rows, and the space left at its end. */
object ChannelSidebar {
    val divider = N0.t_2({ _: Any?, composer: Any?, _: Any? ->
        app.state.runComposable(composer as androidx.compose.runtime.Composer) { androidx.compose.material3.HorizontalDivider() }
    }, false, 1_140_356_032)
    val last = N0.t_2({ _: Any?, composer: Any?, _: Any? ->
        app.state.runComposable(composer as androidx.compose.runtime.Composer) {
            androidx.compose.foundation.layout.Spacer(androidx.compose.ui.Modifier.windowInsetsBottomHeight(androidx.compose.foundation.layout.WindowInsets.navigationBars))
        }
    }, false, -412_778_901)
}
