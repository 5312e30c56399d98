/*
 * Draws eight kinds of screen content from one Function3 class. The kinds are a selection sheet in
 * two variants, an emoji detail card, a padded screen body, a text field with a preview, a
 * settings page with three buttons, a row of skin tone choices and an appearance page. invoke
 * dispatches on caseIndex and casts the five stored values to the types that branch expects. It
 * takes the composer from p2 and the change bits from p3; p1 is read only by the branches that
 * take padding or a page scope. Most branches derive a shouldCompose flag from p3 and pass it with
 * bit 0 to composer.P, emitting content when that returns true and calling composer.S otherwise.
 * Each callback handed to a child is read back with composer.M() and is rebuilt and passed to j0
 * only when an input check reports a change or the read value is emptyValue.
 */
package app.ui.actions

import A0.D8_2
import A0.F8_2
import A0.S5_2
import A0.W2_2
import A0.Y3_2
import A0.e8_2
import A0.j8_2
import A0.k4_2
import A0.k6_2
import A0.m7
import A0.t2_2
import A0.w5_2
import A0.y2_2
import android.content.Context
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalColorScheme
import appearance.AppearanceComposables
import appearance.AppearanceViewModel
import appearance.ColorSelectedLambda
import appearance.ExpandToggleLambda
import colorpicker.ColorPicker
import components.CommonComposables
import data.HttpClients
import data.ServerCache
import emoji.EmojiData
import model.CustomEmoji
import model.PreviewData
import model.SelectionTarget
import model.Server
import app.brand.N5_2
import app.brand.O5
import app.brand.d6_2
import app.brand.d7_2
import app.brand.w7_2
import app.brand.z7_2
import preview.PreviewClickLambda
import screen.ScreenContentLambda
import screen.ScreenState
import settingsactions.SettingActionLambda
import settingspage.SettingsPageScope
import settingsui.SettingsComposables
import settingsui.StateSetterLambda
import skintone.SkinTone
import skintone.SkinToneHelper
import skintone.ToneableEmoji
import theme.ThemeSettings

/**
 * Composable content lambdas; [caseIndex] selects which content is drawn and the five values hold
 * the state each content captured.
 */
class ComposeSectionLambda(
    @JvmField val valueA: Any?,
    @JvmField val valueB: Any?,
    @JvmField val valueC: Any?,
    @JvmField val valueD: Any?,
    @JvmField val valueE: Any?,
    @JvmField val caseIndex: Int
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Puts text in valueA, context in valueB, the two states in valueC and valueD and previewData
     * in valueE, which matches the casts in branch 4. The three secondary constructors produce
     * only cases 4, 3 and 1, so branches 0, 2, 5, 6 and the else branch are reached through the
     * primary constructor.
     */
    constructor(
        context: Context,
        textState: F0.h0_2<*>,
        resultState: F0.h0_2<*>,
        text: String,
        previewData: PreviewData
    ) : this(text, context, textState, resultState, previewData, 4)

    /**
     * Stores selectionState in valueC and sheetState in valueD, the reverse of their parameter
     * order, because branch 3 reads them from those fields; a swap here would make its casts throw
     * ClassCastException.
     */
    constructor(
        scope: eb.F_2,
        text: String,
        sheetState: k6_2,
        selectionState: F0.h0_2<*>,
        visibleState: F0.h0_2<*>
    ) : this(text, scope, selectionState, sheetState, visibleState, 3)

    /**
     * Places scope in valueB and selected in valueC, swapping their parameter positions, so the
     * casts in branch 1 line up with what it reads.
     */
    constructor(
        ids: List<*>,
        selected: F0.p0_2,
        scope: eb.F_2,
        context: Context,
        emojis: P0.s_2<*>
    ) : this(ids, scope, selected, context, emojis, 1)

    /**
     * Branch 5 draws a column holding three w5_2.b buttons, each with its own click action built
     * from different captured values. p1 must be a SettingsPageScope, p2 an F0.s_2 and p3 an Int,
     * or the casts throw ClassCastException.
     */
    private fun settingsPageActions(p1: Any?, p2: Any?, p3: Any?): Any {
        val preferences = valueA as s2.j
        val scope = valueB as eb.F_2
        val context = valueC as Context
        val firstState = valueD as F0.h0_2<*>
        val secondState = valueE as F0.h0_2<*>
        val pageScope = p1 as SettingsPageScope
        val composer = p2 as F0.s_2
        var changed = p3 as Int
        // Bits 1 and 2 of changed are filled in only when both are clear: 4 when the check on
        // pageScope returns true, 2 otherwise. Bit 3 chooses whether composer.g or composer.i
        // makes that check. Example: changed 0 becomes 4 or 2, while changed 4 is left as it is.
        if ((changed and 6) == 0) {
            changed = changed or (if (if ((changed and 8) == 0) composer.g(pageScope) else composer.i(pageScope)) 4 else 2)
        }
        // (changed and 0x13) is 18 only when bits 1 and 4 are set and bit 0 is clear, so
        // shouldCompose is false just then. For example, 18 gives false, while 19 (bit 0 set) and
        // 20 (bit 1 clear) give true.
        val shouldCompose = (changed and 0x13) != 18
        val skipBit = changed and 1
        if (composer.P(skipBit, shouldCompose)) {
            // The column's measure policy, hash, locals and modifier are computed before c0 and
            // the node calls. Each is then passed to F0.b_2.q with its matching q1.k setter, in
            // the same order as in every other layout block in this file.
            val columnPolicy = h0.v_2.a(h0.j.c, R0.c_2.m, composer, 0)
            val columnHash = composer.P
            val columnLocals = composer.m()
            val columnModifier = R0.a_2.c(composer, R0.p_2.c)
            val factory = q1.k.b
            composer.c0()
            // composer.O picks between l(factory) and m0(); the factory is passed only on the
            // first of the two paths.
            if (composer.O) {
                composer.l(factory)
            } else {
                composer.m0()
            }
            F0.b_2.q(composer, columnPolicy, q1.k.g)
            F0.b_2.q(composer, columnLocals, q1.k.f)
            val setHash = q1.k.j_2
            // The hash setter runs only when composer.O is true or the value read back differs
            // from columnHash; an equal value skips the call.
            if (composer.O || composer.M() != columnHash) {
                V.G_2.q(columnHash, composer, columnHash, setHash)
            }
            F0.b_2.q(composer, columnModifier, q1.k.d)
            val preferencesChanged = composer.i(preferences)
            val scopeBits = changed and 0xe
            // pageScope counts as changed when bits 1 to 3 of changed equal 4, or when bit 3 is
            // set and composer.i(pageScope) returns true; the preferences check is ored in.
            // firstState is not part of the test, so the action holds the firstState it was built
            // with.
            val firstInvalid = preferencesChanged or (scopeBits == 4 || (changed and 8) != 0 && composer.i(pageScope))
            var firstAction = composer.M()
            val emptyValue = F0.m_2.a
            if (firstInvalid || firstAction === emptyValue) {
                firstAction = SettingActionLambda(preferences, firstState, pageScope)
                composer.j0(firstAction)
            }
            // The action and the label content passed to this button are both built from
            // firstState, so they refer to the same state object.
            w5_2.b(firstAction as Function0<*>, null, false, null, null, null, null, null,
                N0.u_2.d(79183229, StateContentLambda(firstState, 9), composer), composer,
                805306368, 510)
            // The second action depends on scope as well as preferences and pageScope, and is
            // rebuilt when any of the three checks reports a change. secondState is handed to k4_2
            // but takes no part in the check.
            val secondInvalid = composer.i(scope) or composer.i(preferences) or
                (scopeBits == 4 || (changed and 8) != 0 && composer.i(pageScope))
            var secondAction = composer.M()
            if (secondInvalid || secondAction === emptyValue) {
                secondAction = k4_2(scope, pageScope, preferences, secondState)
                composer.j0(secondAction)
            }
            w5_2.b(secondAction as Function0<*>, null, false, null, null, null, null, null,
                SettingsComposables.secondButtonContent, composer, 805306368, 510)
            // The third action depends on context alone and is rebuilt only when
            // composer.i(context) returns true.
            val contextChanged = composer.i(context)
            var thirdAction = composer.M()
            if (contextChanged || thirdAction === emptyValue) {
                thirdAction = ContextActionLambda(context, 4)
                composer.j0(thirdAction)
            }
            w5_2.b(thirdAction as Function0<*>, null, false, null, null, null, null, null,
                SettingsComposables.thirdButtonContent, composer, 805306368, 510)
            composer.p(true)
        } else {
            composer.S()
        }
        return Unit
    }

    /**
     * Values 0 to 6 of caseIndex select a branch; any other value, such as 7 or -1, falls through
     * to the appearance page in else. baseModifier, verticalCenter and emptyValue are read once
     * here and shared by several branches.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val baseModifier = R0.p_2.c
        val verticalCenter = R0.c_2.k
        val emptyValue = F0.m_2.a
        when (caseIndex) {
            // Branch 0 draws a selection sheet showing text, whose handler captures scope, target,
            // sheetState, onSelect and text; p1 is not read.
            0 -> {
                val text = valueA as String
                val scope = valueB as eb.F_2
                val target = valueC as SelectionTarget
                val sheetState = valueD as k6_2
                val onSelect = valueE as Function1<*, *>
                val composer = p2 as F0.s_2
                val changed = p3 as Int
                // 0x11 keeps bits 0 and 4 of changed, and a result of 16 means bit 4 is set and
                // bit 0 is clear, the only case where shouldCompose is false. For example, 16
                // gives false, while 17 and 0 give true.
                val shouldCompose = (changed and 0x11) != 16
                if (composer.P(changed and 1, shouldCompose)) {
                    // All five captured values take part in the check: g is used for text and
                    // sheetState and i for the rest. A change reported for any of them yields a
                    // fresh SheetSelectionHandler.
                    val invalid = composer.i(scope) or composer.i(target) or composer.g(text) or
                        composer.g(sheetState) or composer.i(onSelect)
                    var handler = composer.M()
                    if (invalid || handler === emptyValue) {
                        handler = SheetSelectionHandler(scope, target, sheetState, onSelect, text, 0)
                        composer.j0(handler)
                    }
                    SelectionSheet.content(text, handler as Function1<*, *>, composer, 0)
                } else {
                    composer.S()
                }
                return Unit
            }
            // Branch 1 draws the detail card for one entry of ids. The card has an optional notice
            // dialog and an optional confirm dialog, the emoji itself, its name and a line telling
            // where it comes from.
            1 -> {
                val ids = valueA as List<*>
                val selected = valueC as F0.p0_2
                val scope = valueB as eb.F_2
                val context = valueD as Context
                val emojis = valueE as P0.s_2<*>
                val composer = p2 as F0.s_2
                val changed = p3 as Int
                val shouldCompose = (changed and 0x11) != 16
                if (composer.P(changed and 1, shouldCompose)) {
                    // An empty ids list emits only the Y(1502990204) and p(false) pair, so
                    // selected is never used to index an empty list.
                    if (!ids.isEmpty()) {
                        composer.Y(1509459253)
                        // selected.h() must lie in 0 until ids.size, or List.get throws
                        // IndexOutOfBoundsException; the element must also be a String, or the
                        // cast throws.
                        val emoji = ids.get(selected.h()) as String
                        val rememberedSource = composer.M()
                        // An interaction source is created with V.G_2.j only when the value read
                        // back is emptyValue. It is later given to the click modifier of the emoji
                        // text.
                        val interactionSource =
                            (if (rememberedSource === emptyValue) V.G_2.j(composer) else rememberedSource) as f0.m_2
                        // isTrolleybus is recomputed only when composer.e reports a change in
                        // selected.h(). It is true when the shortcode of the emoji is exactly
                        // ":trolleybus:" and false for any other string or null.
                        val selectionChanged = composer.e(selected.h())
                        var trolleybusValue = composer.M()
                        if (selectionChanged || trolleybusValue === emptyValue) {
                            trolleybusValue = EmojiData.shortcodes.shortcodeFor(emoji) == ":trolleybus:"
                            composer.j0(trolleybusValue)
                        }
                        val isTrolleybus = trolleybusValue as Boolean
                        // clickCount, showConfirm and showNotice are created once, holding 0,
                        // false and false, and no input check ever replaces them, so
                        // PreviewClickLambda always receives the same three instances.
                        var counterValue = composer.M()
                        if (counterValue === emptyValue) {
                            counterValue = F0.p0_2(0)
                            composer.j0(counterValue)
                        }
                        val clickCount = counterValue as F0.p0_2
                        var confirmValue = composer.M()
                        if (confirmValue === emptyValue) {
                            confirmValue = F0.b_2.k(false)
                            composer.j0(confirmValue)
                        }
                        val showConfirm = confirmValue as F0.h0_2<*>
                        var noticeValue = composer.M()
                        if (noticeValue === emptyValue) {
                            noticeValue = F0.b_2.k(false)
                            composer.j0(noticeValue)
                        }
                        val showNotice = noticeValue as F0.h0_2<*>
                        val trolleybusChanged = composer.e(if (isTrolleybus) 1 else 0)
                        var clickValue = composer.M()
                        // Rebuilt when isTrolleybus changes; the state objects are the same
                        // instances on every pass.
                        if (trolleybusChanged || clickValue === emptyValue) {
                            clickValue = PreviewClickLambda(isTrolleybus, clickCount, showNotice, showConfirm, 1)
                            composer.j0(clickValue)
                        }
                        val onPreviewClick = clickValue as Function0<*>
                        // The notice dialog is drawn only while showNotice holds true. Its dismiss
                        // lambda is created once, and its content slot is built from showNotice.
                        if (showNotice.value as Boolean) {
                            composer.Y(1510649994)
                            var onDismiss = composer.M()
                            if (onDismiss === emptyValue) {
                                onDismiss = DialogDismissLambda(0)
                                composer.j0(onDismiss)
                            }
                            w5_2.a(onDismiss as Function0<*>, N0.u_2.d(-435232936, A0.o_2(showNotice, 4), composer),
                                null, null, null, DialogTexts.noticeTitle, DialogTexts.noticeText, null, 0L, 0L, 0L,
                                0L, 0.0f, null, composer, 1769526, 16284)
                        } else {
                            composer.Y(1502990204)
                        }
                        composer.p(false)
                        // The confirm dialog is drawn only while showConfirm holds true. One
                        // content slot captures scope, context and showConfirm through S5_2, and
                        // another captures only showConfirm.
                        if (showConfirm.value as Boolean) {
                            composer.Y(1511240234)
                            var onDismiss = composer.M()
                            if (onDismiss === emptyValue) {
                                onDismiss = DialogDismissLambda(1)
                                composer.j0(onDismiss)
                            }
                            w5_2.a(onDismiss as Function0<*>,
                                N0.u_2.d(-1603217855, S5_2(scope, context, showConfirm, 7), composer), null,
                                N0.u_2.d(-1830438845, A0.o_2(showConfirm, 5), composer), null,
                                DialogTexts.confirmTitle, DialogTexts.confirmText, null, 0L, 0L, 0L, 0L, 0.0f, null,
                                composer, 1772598, 16276)
                        } else {
                            composer.Y(1502990204)
                        }
                        composer.p(false)
                        // The outer column is padded by 16 on the start, top and end and by 4 at
                        // the bottom, with 16 between its children.
                        val spacing = 16f
                        val arrangement = h0.j.g(spacing)
                        val smallSpacing = 4f
                        val base = R0.p_2.c
                        val paddedModifier = androidx.compose.foundation.layout.a_2.o(base, spacing, spacing, spacing,
                            smallSpacing)
                        val start = R0.c_2.m
                        val columnPolicy = h0.v_2.a(arrangement, start, composer, 6)
                        val columnHash = composer.P
                        val columnLocals = composer.m()
                        val columnModifier = R0.a_2.c(composer, paddedModifier)
                        val factory = q1.k.b
                        composer.c0()
                        if (composer.O) {
                            composer.l(factory)
                        } else {
                            composer.m0()
                        }
                        val setMeasurePolicy = q1.k.g
                        F0.b_2.q(composer, columnPolicy, setMeasurePolicy)
                        val setLocals = q1.k.f
                        F0.b_2.q(composer, columnLocals, setLocals)
                        val setHash = q1.k.j_2
                        if (composer.O || composer.M() != columnHash) {
                            V.G_2.q(columnHash, composer, columnHash, setHash)
                        }
                        val setModifier = q1.k.d
                        F0.b_2.q(composer, columnModifier, setModifier)
                        // A vertically centered row holds the emoji, a spacer 16 wide and the text
                        // column.
                        val rowPolicy = h0.u0_2.a(h0.j.a, verticalCenter, composer, 48)
                        val rowHash = composer.P
                        val rowLocals = composer.m()
                        val rowModifier = R0.a_2.c(composer, base)
                        composer.c0()
                        if (composer.O) {
                            composer.l(factory)
                        } else {
                            composer.m0()
                        }
                        F0.b_2.q(composer, rowPolicy, setMeasurePolicy)
                        F0.b_2.q(composer, rowLocals, setLocals)
                        if (composer.O || composer.M() != rowHash) {
                            V.G_2.q(rowHash, composer, rowHash, setHash)
                        }
                        F0.b_2.q(composer, rowModifier, setModifier)
                        // When d7_2.a(emoji) is true, the emoji is drawn as a 32 by 32 remote
                        // image whose address is a fixed prefix followed by the emoji id. The
                        // description is the matching CustomEmoji's name, or null when emojis
                        // holds none with that id.
                        if (d7_2.a(emoji)) {
                            composer.Y(771759218)
                            // firstOrNull casts every element it visits to CustomEmoji, so an
                            // element of another type met before a match throws
                            // ClassCastException. The same lookup runs again for the title and the
                            // source line.
                            val custom = emojis.firstOrNull { (it as CustomEmoji).id == emoji } as CustomEmoji?
                            val client = HttpClients.client
                            val url = "https://chat.example/autumn/emojis/" + emoji
                            val description = if (custom != null) custom.name else null
                            val contentScale = o1.l_2.w
                            CommonComposables.remoteImage(url, description,
                                androidx.compose.foundation.layout.c_2.o(base, 32f), contentScale, 0, 0, false,
                                composer, 3456, 112)
                            composer.p(false)
                        } else {
                            // Otherwise the emoji string is drawn as text at size 28 inside a 32
                            // by 32 box, and is made clickable over a 64 area using the shared
                            // interaction source.
                            composer.Y(772268362)
                            val boxSize = androidx.compose.foundation.layout.c_2.o(base, 32f)
                            val boxPolicy = h0.p_2.d(R0.c_2.e, false)
                            val boxHash = composer.P
                            val boxLocals = composer.m()
                            val boxModifier = R0.a_2.c(composer, boxSize)
                            composer.c0()
                            if (composer.O) {
                                composer.l(factory)
                            } else {
                                composer.m0()
                            }
                            F0.b_2.q(composer, boxPolicy, setMeasurePolicy)
                            F0.b_2.q(composer, boxLocals, setLocals)
                            if (composer.O || composer.M() != boxHash) {
                                V.G_2.q(boxHash, composer, boxHash, setHash)
                            }
                            F0.b_2.q(composer, boxModifier, setModifier)
                            val emojiStyle = B1.c0_2.b((composer.k(F8_2.a) as D8_2).j, 0L, d6_2.f(28), F1.w_2.Q,
                                null, 0L, 0L, B1.M_2(), null, 16220153)
                            // This is rebuilt whenever onPreviewClick changes, so it wraps the
                            // current one.
                            val previewClickChanged = composer.i(onPreviewClick)
                            var emojiClick = composer.M()
                            if (previewClickChanged || emojiClick === emptyValue) {
                                emojiClick = A0.d1_2(onPreviewClick, 10)
                                composer.j0(emojiClick)
                            }
                            j8_2.b(emoji,
                                androidx.compose.foundation.layout.c_2.o(androidx.compose.foundation.d_2.b(base,
                                    interactionSource, null, false, null, emojiClick as Function0<*>, 28), 64f), 0L,
                                null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, emojiStyle, composer, 0, 0,
                                131068)
                            composer.p(true)
                            composer.p(false)
                        }
                        // This spacer, 16 wide, separates the emoji from the text column.
                        h0.b_2.b(composer, androidx.compose.foundation.layout.c_2.s(base, spacing))
                        val textColumnPolicy = h0.v_2.a(h0.j.c, start, composer, 0)
                        val textColumnHash = composer.P
                        val textColumnLocals = composer.m()
                        val textColumnModifier = R0.a_2.c(composer, base)
                        val textColumnFactory = q1.k.b
                        composer.c0()
                        if (composer.O) {
                            composer.l(textColumnFactory)
                        } else {
                            composer.m0()
                        }
                        F0.b_2.q(composer, textColumnPolicy, q1.k.g)
                        F0.b_2.q(composer, textColumnLocals, q1.k.f)
                        val textColumnSetHash = q1.k.j_2
                        if (composer.O || composer.M() != textColumnHash) {
                            V.G_2.q(textColumnHash, composer, textColumnHash, textColumnSetHash)
                        }
                        F0.b_2.q(composer, textColumnModifier, q1.k.d)
                        // For a custom emoji, the title is its name, or the id itself when no
                        // CustomEmoji matches, and is passed to A0.g_2.D with ":" on each side.
                        // For other emojis, the title is the shortcode, or the emoji string when
                        // shortcodeFor returns null.
                        if (d7_2.a(emoji)) {
                            composer.Y(-1100426502)
                            val custom = emojis.firstOrNull { (it as CustomEmoji).id == emoji } as CustomEmoji?
                            val name = custom?.name ?: emoji
                            j8_2.b(A0.g_2.D(":", name, ":"), null, 0L, null, 0L, null, F1.w_2.M, null,
                                d6_2.e(1.15), null, 0L, 0, false, 0, 0, null, composer, 102236160, 0, 261822)
                            composer.p(false)
                        } else {
                            composer.Y(-1100027284)
                            val shortcode = EmojiData.shortcodes.shortcodeFor(emoji)
                            j8_2.b(shortcode ?: emoji, null, 0L, null, 0L, null, F1.w_2.M, null, d6_2.e(1.15),
                                null, 0L, 0, false, 0, 0, null, composer, 102236160, 0, 261822)
                            composer.p(false)
                        }
                        // This spacer, 4 high, separates the title from the source line.
                        h0.b_2.b(composer, androidx.compose.foundation.layout.c_2.f(base, smallSpacing))
                        // source is chosen in one of four ways. A custom emoji whose parent has
                        // type "Server" and whose server is in ServerCache with a non-null name
                        // gets a string formatted with that name. A server parent that is missing
                        // or has no name, a parent of another type, or no parent at all falls back
                        // to one shared resource. A non-custom emoji uses a different resource.
                        val source: String?
                        if (d7_2.a(emoji)) {
                            composer.Y(-1099462340)
                            val custom = emojis.firstOrNull { (it as CustomEmoji).id == emoji } as CustomEmoji?
                            if ((if (custom != null) custom.parent else null) != null) {
                                composer.Y(-1099315121)
                                val parent = custom!!.parent!!
                                if (parent.type == "Server") {
                                    composer.Y(-1099198127)
                                    val servers = ServerCache.servers
                                    val serverParent = custom.parent!!
                                    // servers.get returns null for an id that is not cached, and
                                    // that path gives the same fallback string as a cached server
                                    // whose name is null.
                                    val server = servers.get(serverParent.id) as Server?
                                    val serverName: String?
                                    if (server != null) {
                                        serverName = server.name
                                    } else {
                                        serverName = null
                                    }
                                    val fromServer: String?
                                    if (serverName == null) {
                                        composer.Y(-1099155472)
                                        composer.p(false)
                                        fromServer = null
                                    } else {
                                        composer.Y(-1099155471)
                                        fromServer = O5.b(2131951849, arrayOf<Any>(serverName), composer)
                                        composer.p(false)
                                    }
                                    if (fromServer == null) {
                                        source = A0.g_2.g(composer, 1211480695, 2131951850, composer, false)
                                    } else {
                                        composer.Y(1211467985)
                                        composer.p(false)
                                        source = fromServer
                                    }
                                    composer.p(false)
                                } else {
                                    source = A0.g_2.g(composer, 1211484343, 2131951850, composer, false)
                                }
                                composer.p(false)
                            } else {
                                source = A0.g_2.g(composer, -1098543717, 2131951850, composer, false)
                            }
                            composer.p(false)
                        } else {
                            source = A0.g_2.g(composer, -1098365622, 2131951851, composer, false)
                        }
                        j8_2.b(source, null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                            composer, 0, 0, 262142)
                        composer.p(true)
                        composer.p(true)
                        w5_2.g(null, 0.0f, 0L, composer, 0, 7)
                        composer.p(true)
                    } else {
                        composer.Y(1502990204)
                    }
                    composer.p(false)
                } else {
                    composer.S()
                }
                return Unit
            }
            // Branch 2 takes padding from p1, pads the content by it, paints it with the material3
            // colour scheme's background and makes it fill its bounds. It then hands the five
            // values, with the integer 1, to ScreenContentLambda.
            2 -> {
                val screenState = valueA as ScreenState
                val firstState = valueB as F0.h0_2<*>
                val secondState = valueC as F0.h0_2<*>
                val context = valueD as Context
                val onBack = valueE as Function0<*>
                val padding = p1 as h0.n0_2
                val composer = p2 as F0.s_2
                var changed = p3 as Int
                // This uses the same bit logic as the settings page, except that
                // composer.g(padding) is always the check that chooses between 4 and 2.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.g(padding)) 4 else 2)
                }
                val shouldCompose = (changed and 0x13) != 18
                if (composer.P(changed and 1, shouldCompose)) {
                    m7.a(androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.a_2.k(baseModifier, padding),
                        (composer.k(LocalColorScheme) as ColorScheme).background,
                        Y0.M_2.a).N(androidx.compose.foundation.layout.c_2.c), null, 0L, 0L, 0.0f, 0.0f,
                        N0.u_2.d(-747768310, ScreenContentLambda(screenState, firstState, secondState, context,
                            onBack, 1), composer), composer, 12582912, 126)
                } else {
                    composer.S()
                }
                return Unit
            }
            // Branch 3 shows the current String in selectionState. Its handler is rebuilt only on
            // a change in scope, text or sheetState, so it keeps the selectionState and
            // visibleState it was built with.
            3 -> {
                val scope = valueB as eb.F_2
                val text = valueA as String
                val sheetState = valueD as k6_2
                val selectionState = valueC as F0.h0_2<*>
                val visibleState = valueE as F0.h0_2<*>
                val composer = p2 as F0.s_2
                val changed = p3 as Int
                val shouldCompose = (changed and 0x11) != 16
                if (composer.P(changed and 1, shouldCompose)) {
                    val value = selectionState.value as String
                    val invalid = composer.i(scope) or composer.g(text) or composer.g(sheetState)
                    var handler = composer.M()
                    if (invalid || handler === emptyValue) {
                        val created = SheetSelectionHandler(scope, text, sheetState, selectionState, visibleState)
                        composer.j0(created)
                        handler = created
                    }
                    SelectionSheet.content(value, handler as Function1<*, *>, composer, 0)
                } else {
                    composer.S()
                }
                return Unit
            }
            // Branch 4 draws a single-line text field bound to textState, followed by a 16:9
            // preview that shows text and previewData.
            4 -> {
                val context = valueB as Context
                val textState = valueC as F0.h0_2<*>
                val resultState = valueD as F0.h0_2<*>
                val text = valueA as String
                val previewData = valueE as PreviewData
                val composer = p2 as F0.s_2
                val changed = p3 as Int
                val shouldCompose = (changed and 0x11) != 16
                if (composer.P(changed and 1, shouldCompose)) {
                    // The field shows textState's current value, which must be a String. Its
                    // change lambda, StateSetterLambda over textState, is created once.
                    val value = textState.value as String
                    val contextChanged = composer.i(context)
                    var doneValue = composer.M()
                    // onDone is rebuilt only when context changes. It captures context, textState
                    // and resultState, and is wrapped on every pass in new keyboard actions by
                    // q0.H0_2.
                    if (contextChanged || doneValue === emptyValue) {
                        doneValue = A0.B_2(context, textState, resultState, 16)
                        composer.j0(doneValue)
                    }
                    val onDone = doneValue as Function1<*, *>
                    val keyboardActions = q0.H0_2(62, onDone)
                    val fieldModifier = androidx.compose.foundation.layout.c_2.d(baseModifier, 1.0f)
                    var changeValue = composer.M()
                    if (changeValue === emptyValue) {
                        changeValue = StateSetterLambda(textState, 2)
                        composer.j0(changeValue)
                    }
                    e8_2.a(value, changeValue as Function1<*, *>, fieldModifier, false, false, null,
                        SettingsComposables.textFieldLabel, SettingsComposables.textFieldPlaceholder, null, null,
                        false, null, null, keyboardActions, true, 1, 0, null, null, composer, 14156208, 113246208,
                        7929656)
                    // 16:9 preview with rounded corners on a black background
                    val previewModifier = androidx.compose.foundation.layout.a_2.l(
                        androidx.compose.foundation.a_2.b(w7_2.a(androidx.compose.foundation.layout.a_2.d(
                            androidx.compose.foundation.layout.c_2.d(baseModifier, 1.0f), 1.7777778f, false),
                            p0.h_2.a(10)), Y0.v_2.d, Y0.M_2.a), 16f)
                    composer.Y(-1003410150)
                    composer.Y(212064437)
                    composer.p(false)
                    // The density is read on every pass but used only when the measurer is first
                    // built. The measurer, layout scope, remeasure flag, constraint set and a
                    // tracker state starting at Unit are each created once and shared by the
                    // measure policy, the helpers callback and the content.
                    val density = composer.k(r1.s0_2.h) as N1.c_2
                    var measurerValue = composer.M()
                    if (measurerValue === emptyValue) {
                        measurerValue = T1.p_2(density)
                        composer.j0(measurerValue)
                    }
                    val measurer = measurerValue as T1.p_2
                    var layoutScopeValue = composer.M()
                    if (layoutScopeValue === emptyValue) {
                        layoutScopeValue = T1.j()
                        composer.j0(layoutScopeValue)
                    }
                    val layoutScope = layoutScopeValue as T1.j
                    var remeasureValue = composer.M()
                    if (remeasureValue === emptyValue) {
                        remeasureValue = F0.b_2.k(false)
                        composer.j0(remeasureValue)
                    }
                    val remeasureRequested = remeasureValue as F0.h0_2<*>
                    var constraintSetValue = composer.M()
                    if (constraintSetValue === emptyValue) {
                        constraintSetValue = T1.l_2(layoutScope)
                        composer.j0(constraintSetValue)
                    }
                    val constraintSet = constraintSetValue as T1.l_2
                    var contentTrackerValue = composer.M()
                    if (contentTrackerValue === emptyValue) {
                        val unit = Unit
                        F0.b_2.l()
                        val policy = F0.k0_2.b
                        val trackerState = F0.s0_2(unit, policy)
                        composer.j0(trackerState)
                        contentTrackerValue = trackerState
                    }
                    val contentTracker = contentTrackerValue as F0.h0_2<*>
                    // The measure policy is rebuilt when the measurer check or composer.e(257)
                    // reports a change. The helpers callback is created once, and the semantics
                    // lambda is rebuilt only when measurer changes.
                    val policyInvalid = composer.i(measurer) or composer.e(257)
                    var measurePolicyValue = composer.M()
                    if (policyInvalid || measurePolicyValue === emptyValue) {
                        measurePolicyValue = A5.j(contentTracker, measurer, constraintSet, remeasureRequested, 1)
                        composer.j0(measurePolicyValue)
                    }
                    val measurePolicy = measurePolicyValue as o1.P_2
                    var helpersChangedValue = composer.M()
                    if (helpersChangedValue === emptyValue) {
                        helpersChangedValue = A5.k(remeasureRequested, constraintSet, 1)
                        composer.j0(helpersChangedValue)
                    }
                    val onHelpersChanged = helpersChangedValue as Function0<*>
                    val measurerChanged = composer.i(measurer)
                    var semanticsValue = composer.M()
                    if (measurerChanged || semanticsValue === emptyValue) {
                        semanticsValue = A5.l_2(measurer, 1)
                        composer.j0(semanticsValue)
                    }
                    // The layout receives previewModifier with the semantics lambda, content from
                    // A5.m_2 holding the tracker, scope, helpers callback, text and previewData,
                    // and the measure policy built above.
                    o1.k0_2.a(y1.m_2.a(previewModifier, false, semanticsValue as Function1<*, *>),
                        N0.u_2.d(1200550679, A5.m_2(contentTracker, layoutScope, onHelpersChanged, text,
                            previewData), composer), measurePolicy, composer, 48)
                    composer.p(false)
                } else {
                    composer.S()
                }
                return Unit
            }
            5 -> return settingsPageActions(p1, p2, p3)
            // Branch 6 draws one clickable item for each SkinTone entry, in declaration order,
            // with a spacing of 4. It reads neither p1 nor p3 and has no skip path, so it emits on
            // every call.
            6 -> {
                val skinTones = valueA as SkinToneHelper
                val baseEmoji = valueB as ToneableEmoji
                val picker = valueC as W0.i_2
                val firstState = valueD as F0.h0_2<*>
                val secondState = valueE as F0.h0_2<*>
                val composer = p2 as F0.s_2
                val spacing = 4f
                val rowPolicy = h0.u0_2.a(h0.j.g(spacing), verticalCenter, composer, 54)
                val rowHash = composer.P
                val rowLocals = composer.m()
                val rowModifier = R0.a_2.c(composer, baseModifier)
                val factory = q1.k.b
                composer.c0()
                if (composer.O) {
                    composer.l(factory)
                } else {
                    composer.m0()
                }
                F0.b_2.q(composer, rowPolicy, q1.k.g)
                F0.b_2.q(composer, rowLocals, q1.k.f)
                val setHash = q1.k.j_2
                if (composer.O || composer.M() != rowHash) {
                    V.G_2.q(rowHash, composer, rowHash, setHash)
                }
                F0.b_2.q(composer, rowModifier, q1.k.d)
                composer.Y(-1622524310)
                for (tone in SkinTone.entries) {
                    // applyTone gives the string drawn for baseEmoji in this tone; every tone,
                    // None included, goes through it.
                    val toned = skinTones.applyTone(baseEmoji, tone)
                    val itemModifier = w7_2.a(androidx.compose.foundation.layout.c_2.k(
                        androidx.compose.foundation.layout.a_2.l(baseModifier, spacing), 24f), p0.h_2.a)
                    val label: String
                    // Each listed tone maps to its own label resource, wrapped in a Y call and a
                    // p(false) call like the other branches here. The else arm throws the value
                    // returned by A0.g_2.v and is reached only for an entry not listed.
                    when (tone) {
                        SkinTone.None -> {
                            composer.Y(620861014)
                            label = O5.c(composer, 2131951848)
                            composer.p(false)
                        }
                        SkinTone.Light -> {
                            composer.Y(620868097)
                            label = O5.c(composer, 2131951843)
                            composer.p(false)
                        }
                        SkinTone.MediumLight -> {
                            composer.Y(620875711)
                            label = O5.c(composer, 2131951844)
                            composer.p(false)
                        }
                        SkinTone.Medium -> {
                            composer.Y(620883103)
                            label = O5.c(composer, 2131951845)
                            composer.p(false)
                        }
                        SkinTone.MediumDark -> {
                            composer.Y(620890623)
                            label = O5.c(composer, 2131951846)
                            composer.p(false)
                        }
                        SkinTone.Dark -> {
                            composer.Y(620897951)
                            label = O5.c(composer, 2131951847)
                            composer.p(false)
                        }
                        else -> throw A0.g_2.v(composer, 620859429, false)
                    }
                    // onPick is rebuilt when the tone's ordinal or picker changes. firstState and
                    // secondState are passed to Y3_2 but take no part in the check.
                    val toneInvalid = composer.e(tone.ordinal) or composer.i(picker)
                    var onPick = composer.M()
                    if (toneInvalid || onPick === emptyValue) {
                        onPick = Y3_2(12, tone, picker, firstState, secondState)
                        composer.j0(onPick)
                    }
                    // The toned text is drawn at a 24 size with padding 4, after w7_2.a with
                    // p0.h_2.a, and is passed to d_2.c with label and onPick, then given an aspect
                    // ratio of 1.
                    j8_2.b(toned,
                        androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.d_2.c(itemModifier,
                            false, label, onPick as Function0<*>, 5), 1.0f, false), 0L, null, 0L, null, null, null,
                        0L, M1.k(3), 0L, 0, false, 0, 0, null, composer, 0, 0, 261116)
                }
                composer.p(false)
                composer.p(true)
                return Unit
            }
            else -> {
                // The default branch draws the appearance page. p1 supplies the padding, rotation
                // must hold a Number and viewModel.expanded must hold a Boolean, or the casts
                // throw.
                val viewModel = valueA as AppearanceViewModel
                val context = valueB as Context
                val rotation = valueC as F0.k1_2<*>
                val firstLauncher = valueD as d.i_2<*, *>
                val secondLauncher = valueE as d.i_2<*, *>
                val padding = p1 as h0.n0_2
                val composer = p2 as F0.s_2
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.g(padding)) 4 else 2)
                }
                val shouldCompose = (changed and 0x13) != 18
                val skipBit = changed and 1
                if (composer.P(skipBit, shouldCompose)) {
                    val base = R0.p_2.c
                    val paddedModifier = androidx.compose.foundation.layout.a_2.k(base, padding)
                    val topStart = R0.c_2.a
                    val boxPolicy = h0.p_2.d(topStart, false)
                    val boxHash = composer.P
                    val boxLocals = composer.m()
                    val boxModifier = R0.a_2.c(composer, paddedModifier)
                    val factory = q1.k.b
                    composer.c0()
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.m0()
                    }
                    val setMeasurePolicy = q1.k.g
                    F0.b_2.q(composer, boxPolicy, setMeasurePolicy)
                    val setLocals = q1.k.f
                    F0.b_2.q(composer, boxLocals, setLocals)
                    val setHash = q1.k.j_2
                    if (composer.O || composer.M() != boxHash) {
                        V.G_2.q(boxHash, composer, boxHash, setHash)
                    }
                    val setModifier = q1.k.d
                    F0.b_2.q(composer, boxModifier, setModifier)
                    // Inside the padded box, a scrolling column holds three sections, each opened
                    // by a sectionHeader, and then the expand toggle with its animated block.
                    val scrollModifier = q8.w_2.c(androidx.compose.foundation.layout.c_2.c, q8.w_2.a(composer),
                        false, 14)
                    val columnPolicy = h0.v_2.a(h0.j.c, R0.c_2.m, composer, 0)
                    val columnHash = composer.P
                    val columnLocals = composer.m()
                    val columnModifier = R0.a_2.c(composer, scrollModifier)
                    composer.c0()
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.m0()
                    }
                    F0.b_2.q(composer, columnPolicy, setMeasurePolicy)
                    F0.b_2.q(composer, columnLocals, setLocals)
                    if (composer.O || composer.M() != columnHash) {
                        V.G_2.q(columnHash, composer, columnHash, setHash)
                    }
                    F0.b_2.q(composer, columnModifier, setModifier)
                    CommonComposables.sectionHeader(null, 0L, AppearanceComposables.firstSectionHeader, composer,
                        384, 3)
                    // The first section gets content from t2_2 with viewModel and context, spaced
                    // 10 apart in both directions, full width and padded by 20 at the start and
                    // end.
                    val gap = 10f
                    val horizontalArrangement = h0.j.g(gap)
                    val verticalArrangement = h0.j.g(gap)
                    val fullWidth = androidx.compose.foundation.layout.c_2.d(base, 1.0f)
                    val sidePadding = 20f
                    h0.N_2.b(androidx.compose.foundation.layout.a_2.p(fullWidth, sidePadding, 0.0f, sidePadding, 0.0f,
                        10), horizontalArrangement, verticalArrangement, null, 0, 0,
                        N0.u_2.d(-1016039033, t2_2(17, viewModel, context), composer), composer, 1573302, 56)
                    CommonComposables.sectionHeader(null, 0L, AppearanceComposables.secondSectionHeader, composer,
                        384, 3)
                    // The second section is full width with padding 8. Its children use A0.X_2.a
                    // as horizontal spacing and 2 as vertical spacing, and its content comes from
                    // y2_2 over viewModel.
                    val smallPadding = 8f
                    h0.N_2.b(androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.layout.a_2.n(base,
                        smallPadding, 0.0f, 2), 1.0f), h0.j.g(A0.X_2.a), h0.j.g(2f), null, 0, 0,
                        N0.u_2.d(1363094846, y2_2(viewModel, 15), composer), composer, 1573254, 56)
                    CommonComposables.sectionHeader(null, 0L, AppearanceComposables.thirdSectionHeader, composer,
                        384, 3)
                    val description = O5.c(composer, 2131952407)
                    val textPadding = 16f
                    j8_2.b(description, androidx.compose.foundation.layout.a_2.m(base, textPadding, smallPadding), 0L,
                        null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262140)
                    val pickerModifier = androidx.compose.foundation.layout.a_2.n(base, textPadding, 0.0f, 2)
                    val pickerPolicy = h0.p_2.d(topStart, false)
                    val pickerHash = composer.P
                    val pickerLocals = composer.m()
                    val pickerBoxModifier = R0.a_2.c(composer, pickerModifier)
                    composer.c0()
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.m0()
                    }
                    F0.b_2.q(composer, pickerPolicy, setMeasurePolicy)
                    F0.b_2.q(composer, pickerLocals, setLocals)
                    if (composer.O || composer.M() != pickerHash) {
                        V.G_2.q(pickerHash, composer, pickerHash, setHash)
                    }
                    F0.b_2.q(composer, pickerBoxModifier, setModifier)
                    // The picker starts from ThemeSettings.accentColor and reports a choice
                    // through ColorSelectedLambda, which is rebuilt only when viewModel changes.
                    val color = ThemeSettings.accentColor.h()
                    val viewModelChanged = composer.i(viewModel)
                    var colorValue = composer.M()
                    if (viewModelChanged || colorValue === emptyValue) {
                        colorValue = ColorSelectedLambda(viewModel, 1)
                        composer.j0(colorValue)
                    }
                    ColorPicker.colorPicker(color, colorValue as Function1<*, *>, null, composer, 0)
                    composer.p(true)
                    h0.b_2.b(composer, androidx.compose.foundation.layout.c_2.f(base, sidePadding))
                    // The toggle row is full width with 10 vertical padding and is passed to d_2.c
                    // with ExpandToggleLambda, which is rebuilt only when viewModel changes.
                    val toggleViewModelChanged = composer.i(viewModel)
                    var toggleValue = composer.M()
                    if (toggleViewModelChanged || toggleValue === emptyValue) {
                        toggleValue = ExpandToggleLambda(viewModel, 0)
                        composer.j0(toggleValue)
                    }
                    val toggleModifier = androidx.compose.foundation.layout.a_2.n(
                        androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.d_2.c(base, false, null,
                            toggleValue as Function0<*>, 7), 1.0f), 0.0f, gap, 1)
                    val rowPolicy = h0.u0_2.a(h0.j.a, verticalCenter, composer, 48)
                    val rowHash = composer.P
                    val rowLocals = composer.m()
                    val rowModifier = R0.a_2.c(composer, toggleModifier)
                    composer.c0()
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.m0()
                    }
                    F0.b_2.q(composer, rowPolicy, setMeasurePolicy)
                    F0.b_2.q(composer, rowLocals, setLocals)
                    if (composer.O || composer.M() != rowHash) {
                        V.G_2.q(rowHash, composer, rowHash, setHash)
                    }
                    F0.b_2.q(composer, rowModifier, setModifier)
                    // The icon is rotated by rotation.value converted to Float, so each new value
                    // of rotation turns the icon by that amount.
                    W2_2.a(N5_2.a(2131231032, 6, composer), null,
                        z7_2.a(androidx.compose.foundation.layout.a_2.p(base, sidePadding, 0.0f, 4f, 0.0f, 10),
                            (rotation.value as Number).toFloat()), 0L, composer, 48, 8)
                    val toggleLabel = O5.c(composer, 2131952408)
                    val labelStyle = (composer.k(F8_2.a) as D8_2).m
                    if (!(1.0f > 0.0)) {
                        i0.a_2.a("invalid weight; must be greater than zero")
                    }
                    // LayoutWeightElement with weight 1 and fill set to true gives the label
                    // whatever row width the icon leaves.
                    j8_2.b(toggleLabel, LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true), 0L, null, 0L,
                        null, null, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 0, 0, 131068)
                    composer.p(true)
                    // The animated block follows viewModel.expanded, and its content receives both
                    // launchers, viewModel and context.
                    androidx.compose.animation.b_2.d(viewModel.expanded.value as Boolean, null, null, null, null,
                        N0.u_2.d(857019834, AnimatedContentLambda(14, firstLauncher, secondLauncher, viewModel,
                            context), composer), composer, 1572870, 30)
                    composer.p(true)
                    composer.p(true)
                } else {
                    composer.S()
                }
                return Unit
            }
        }
    }
}
