/*
 * Implements one three-argument function object whose invoke dispatches on mode to one of seven
 * bodies: a measure step (0), an edit-or-new entry sheet (1), a column of three item action rows
 * (2), two dropdown menu items (3), an input sheet (4), a padded box holding a list and a menu
 * (5), and a settings screen for any other mode. Each constructor fixes a mode and places its
 * arguments into the six untyped fields, and the matching branch casts them back, so the two must
 * agree field by field. Every branch but mode 0 gates its body on P, and all cache their callbacks
 * through M() and j0.
 */
package app.ui

import A0.D8_2
import A0.F8_2
import A0.Q2_2
import A0.j8_2
import A0.k6_2
import A0.s_2
import A0.w5_2
import android.content.Context
import androidx.compose.foundation.layout.FillElement
import common.StateLambda
import components.ActionRows
import input.HideInputSheet
import input.InputDismissAction
import lists.ListContentLambda
import menu.MenuItemAction
import menu.MenuTexts
import models.DropdownTarget
import models.SheetTarget
import settings.SettingsActionLambda
import settings.SettingsListLambda
import settings.SettingsTexts
import app.settings.SettingsViewModel
import sheets.EntrySheets
import sheets.EntryViewModel
import sheets.HideEditSheet
import sheets.HideNewSheet
import sheets.InputSheets
import sheets.ItemActionLambda
import sheets.MenuContentLambda
import sheets.SubmitEdit
import sheets.SubmitNew

// One class backs several composable lambdas; mode picks the body that runs.
class StatusScreenLambda private constructor(
    @JvmField val mode: Int,
    @JvmField val state: Any?,
    @JvmField val second: Any?,
    @JvmField val option: Any?,
    @JvmField val model: Any?,
    @JvmField val context: Any?,
    @JvmField val scope: Any?,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Builds a mode 3 instance: the expansion state goes to state, text to second, the launcher to
     * option, the eb.F_2 value to model, the Android context to context and the dropdown target to
     * scope, which are exactly the fields branch 3 casts back.
     */
    constructor(
        state: F0.h0_2,
        target: DropdownTarget,
        context: Context,
        launcher: d.i_2,
        model: eb.F_2,
        text: String?,
    ) : this(3, state, text, launcher, model, context, target)

    /**
     * Builds a mode 0 instance; the two Y.D_2 values go to context and scope and the three F0.h0_2
     * values to state, second and option, matching the order in which MeasureLambda later receives
     * them.
     */
    constructor(
        state: F0.h0_2,
        model: eb.F_2,
        context: Y.D_2,
        second: F0.h0_2,
        scope: Y.D_2,
        option: F0.h0_2,
    ) : this(0, state, second, option, model, context, scope)

    /**
     * Builds a mode 2 instance; sheetState lands in second, onAction in option and the clipboard
     * value in scope, which is where branch 2 casts them back from.
     */
    constructor(
        item: SheetTarget,
        context: Context,
        model: eb.F_2,
        clipboard: r1.o0_2,
        sheetState: k6_2,
        onAction: Function1<*, *>,
    ) : this(2, item, sheetState, onAction, model, context, clipboard)

    /**
     * Builds a mode 5 instance; navController is kept in context and the launcher in scope, so
     * branch 5 casts context to k4.j rather than to an Android Context.
     */
    constructor(
        model: eb.F_2,
        state: F0.h0_2,
        option: F0.k1_2,
        navController: k4.j,
        launcher: d.i_2,
        second: F0.h0_2,
    ) : this(5, state, second, option, model, navController, launcher)

    /**
     * Takes the mode from the caller and stores the arguments in field order. Branch 4 expects
     * model to be a String? and context a k6_2, while the fallback branch expects a
     * SettingsViewModel and a Context. The mode passed here must match what model and context
     * actually hold, or the casts in invoke throw ClassCastException.
     */
    constructor(
        model: Any?,
        context: Any?,
        state: F0.h0_2,
        second: F0.h0_2,
        option: F0.h0_2,
        scope: F0.h0_2,
        mode: Int,
    ) : this(mode, state, second, option, model, context, scope)

    /**
     * Builds a mode 1 instance: key goes to option, text to model, sheetState to context and the
     * view model to scope. A null key later selects the new-entry sheet, and a non-null key
     * selects the edit sheet.
     */
    constructor(
        key: String?,
        text: String?,
        sheetState: k6_2,
        viewModel: EntryViewModel,
        state: F0.h0_2,
        second: F0.h0_2,
    ) : this(1, state, second, key, text, sheetState, viewModel)

    /**
     * Each branch casts the untyped parameters itself. In mode 1, mode 5 and the fallback, p1 is a
     * scope or padding value, p2 the composer F0.s_2 and p3 an Int of flag bits. Mode 0 treats
     * them as measure inputs, and modes 2, 3 and 4 never read p1. Every branch yields Unit except
     * mode 0, which returns whatever o1.S_2.u returns.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (mode) {
            0 -> {
                // Field a of p3 is passed to p2.v. The result's c and v then go to o1.S_2.u,
                // together with a MeasureLambda that holds that result and all six stored fields.
                val pv = p1 as o1.S_2
                val constraints = (p3 as N1.a_2).a
                val measured = (p2 as o1.O_2).v(constraints)
                o1.S_2.u(
                    pv,
                    measured.c,
                    measured.v,
                    MeasureLambda(
                        measured,
                        state as F0.h0_2,
                        model as eb.F_2,
                        context as Y.D_2,
                        second as F0.h0_2,
                        scope as Y.D_2,
                        option as F0.h0_2,
                    ),
                )
            }
            1 -> {
                // The edit-or-new choice rests only on key; text and the current value are passed
                // to either sheet.
                val key = option as String?
                val text = model as String?
                val sheetState = context as k6_2
                val viewModel = scope as EntryViewModel
                val valueState: F0.k1_2 = state as F0.h0_2
                val visibleState = second as F0.h0_2
                val sheetScope = p1 as h0.x_2
                var flags = p3 as Int
                // When the bits under mask 6 are both clear, the flags are completed from
                // g(sheetScope): 4 if it reports true, 2 otherwise. For example, p3 = 0 becomes 4
                // or 2, while p3 = 18 already has bit 2 set and stays 18.
                if ((flags and 6) == 0) {
                    flags = flags or if ((p2 as F0.s_2).g(sheetScope)) 4 else 2
                }
                val composer = p2 as F0.s_2
                // P receives bit 0 and whether the bits under 0x13 differ from 18. With flags 18
                // the second argument is false; with flags 4 it is true. When P returns false the
                // body is skipped and only S() runs, so nothing is emitted and no callbacks are
                // built.
                if (composer.P(flags and 1, (flags and 0x13) != 18)) {
                    val empty = F0.m_2.a
                    if (key != null) {
                        // Each branch is opened by Y with its own integer and closed by p(false);
                        // keep the two calls paired if a branch body changes.
                        composer.Y(-390018522)
                        val value = valueState.value as String?
                        val changedSheet = composer.g(sheetState)
                        // onDismiss is rebuilt only when g(sheetState) reports a change or M()
                        // yields the empty marker F0.m_2.a. HideEditSheet also captures
                        // visibleState, but that holder is not part of the check.
                        var onDismiss = composer.M()
                        if (changedSheet || onDismiss === empty) {
                            onDismiss = HideEditSheet(sheetState, visibleState, null)
                            composer.j0(onDismiss)
                        }
                        // key is in this check because SubmitEdit captures it; without it, a
                        // lambda built for an earlier key would keep being reused. The Boolean or
                        // does not short-circuit, so every i and g call runs on each pass, and
                        // switching to || would skip the later calls once one is true.
                        val changedSave = composer.i(viewModel) or composer.g(key) or composer.g(text)
                        var onSave = composer.M()
                        if (changedSave || onSave === empty) {
                            onSave = SubmitEdit(viewModel, key, text, null)
                            composer.j0(onSave)
                        }
                        // flags and 0xe keeps bits 1 to 3 of the completed flags; for example, 4
                        // from the step above passes on as 4.
                        EntrySheets.editEntrySheet(
                            sheetScope,
                            value,
                            key,
                            text,
                            onDismiss as Function1<*, *>,
                            onSave as Function1<*, *>,
                            composer,
                            flags and 0xe,
                        )
                        composer.p(false)
                    } else {
                        // Mirrors the edit branch without a key. SubmitNew captures only the view
                        // model and text, so only those two enter its save check.
                        composer.Y(-389488391)
                        val value = valueState.value as String?
                        val changedSheet = composer.g(sheetState)
                        var onDismiss = composer.M()
                        if (changedSheet || onDismiss === empty) {
                            onDismiss = HideNewSheet(sheetState, visibleState, null)
                            composer.j0(onDismiss)
                        }
                        val changedSave = composer.i(viewModel) or composer.g(text)
                        var onSave = composer.M()
                        if (changedSave || onSave === empty) {
                            onSave = SubmitNew(viewModel, text, null)
                            composer.j0(onSave)
                        }
                        EntrySheets.newEntrySheet(
                            sheetScope,
                            value,
                            text,
                            onDismiss as Function1<*, *>,
                            onSave as Function1<*, *>,
                            composer,
                            flags and 0xe,
                        )
                        composer.p(false)
                    }
                } else {
                    composer.S()
                }
                Unit
            }
            2 -> {
                // Mode 2 reads no p1. Its flag test compares the bits under 0x11 with 16, so p3 =
                // 16 skips the body and p3 = 17 runs it.
                val item = state as SheetTarget
                val coroutineScope = model as eb.F_2
                val sheetState = second as k6_2
                val onAction = option as Function1<*, *>
                val androidContext = context as Context
                val clipboard = scope as r1.o0_2
                val flags = p3 as Int
                val composer = p2 as F0.s_2
                if (composer.P(flags and 1, (flags and 0x11) != 16)) {
                    // A scroll state from q8.w_2.a is fed with the base modifier R0.p_2.c into
                    // q8.w_2.c to give the column modifier. The column policy uses h0.j.c and
                    // R0.c_2.m, the same pair the fallback branch uses for its columns.
                    val scrollState = q8.w_2.a(composer)
                    val columnModifier = q8.w_2.c(R0.p_2.c, scrollState, false, 14)
                    val columnPolicy = h0.v_2.a(h0.j.c, R0.c_2.m, composer, 0)
                    // hash, locals and the materialized modifier are captured before c0 opens the
                    // node, then written into it after the choice between l and m0.
                    val hash = composer.P
                    val locals = composer.m()
                    val materialized = R0.a_2.c(composer, columnModifier)
                    q1.l_2.h0.javaClass
                    val factory = q1.k.b
                    // Emits the column's layout node.
                    composer.c0()
                    // O decides between creating the node through l(factory) and calling m0().
                    // Either way, the q calls that follow write the policy, locals and modifier
                    // through the q1.k setters.
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.m0()
                    }
                    F0.b_2.q(composer, columnPolicy, q1.k.g)
                    F0.b_2.q(composer, locals, q1.k.f)
                    val setHash = q1.k.j_2
                    // The hash goes through V.G_2.q only when O is true or the value from M()
                    // differs from hash, so an unchanged hash is not written again.
                    if (composer.O || composer.M() != hash) {
                        V.G_2.q(hash, composer, hash, setHash)
                    }
                    F0.b_2.q(composer, materialized, q1.k.d)
                    val topIcon = EntrySheets.topActionIcon
                    val topLabel = EntrySheets.topActionLabel
                    // Each row's action is rebuilt when any of its six captured values reports a
                    // change. sheetState is checked with g, while the others use i.
                    val changedTop = composer.i(item) or composer.i(coroutineScope) or composer.g(sheetState) or
                        composer.i(onAction) or composer.i(androidContext) or composer.i(clipboard)
                    var topAction = composer.M()
                    val empty = F0.m_2.a
                    if (changedTop || topAction === empty) {
                        // The three ItemActionLambda calls pass the same six values in different
                        // orders. Because their types differ, each order selects a different
                        // constructor, and the order is the only thing telling the three actions
                        // apart here, so keep each one as written.
                        topAction = ItemActionLambda(item, coroutineScope, androidContext, sheetState, onAction, clipboard)
                        composer.j0(topAction)
                    }
                    // Icon and label come from EntrySheets, and the cached action is handed over
                    // as a Function0. Each of the three rows repeats this build-or-reuse sequence
                    // before being emitted.
                    ActionRows.actionRow(topIcon, topLabel, topAction as Function0<*>, null, false, false, composer, 54, 248)
                    val middleIcon = EntrySheets.middleActionIcon
                    val middleLabel = EntrySheets.middleActionLabel
                    val changedMiddle = composer.i(item) or composer.i(androidContext) or composer.i(coroutineScope) or
                        composer.g(sheetState) or composer.i(onAction) or composer.i(clipboard)
                    var middleAction = composer.M()
                    if (changedMiddle || middleAction === empty) {
                        middleAction = ItemActionLambda(item, androidContext, coroutineScope, clipboard, sheetState, onAction)
                        composer.j0(middleAction)
                    }
                    ActionRows.actionRow(middleIcon, middleLabel, middleAction as Function0<*>, null, false, false, composer, 54, 248)
                    val bottomIcon = EntrySheets.bottomActionIcon
                    val bottomLabel = EntrySheets.bottomActionLabel
                    val changedBottom = composer.i(item) or composer.i(clipboard) or composer.i(androidContext) or
                        composer.i(coroutineScope) or composer.g(sheetState) or composer.i(onAction)
                    var bottomAction = composer.M()
                    if (changedBottom || bottomAction === empty) {
                        bottomAction = ItemActionLambda(item, clipboard, androidContext, coroutineScope, sheetState, onAction)
                        composer.j0(bottomAction)
                    }
                    ActionRows.actionRow(bottomIcon, bottomLabel, bottomAction as Function0<*>, null, false, false, composer, 54, 248)
                    // Closes the column opened by c0; all three rows must be emitted between the
                    // two calls.
                    composer.p(true)
                } else {
                    composer.S()
                }
                Unit
            }
            3 -> {
                // Emits two menu items, each an s_2.b call with fixed text from MenuTexts and a
                // cached action.
                val text = second as String?
                val launcher = option as d.i_2
                val coroutineScope = model as eb.F_2
                val androidContext = context as Context
                val target = scope as DropdownTarget
                val expandedState = state as F0.h0_2
                val flags = p3 as Int
                val composer = p2 as F0.s_2
                if (composer.P(flags and 1, (flags and 0x11) != 16)) {
                    // The first action is rebuilt only when text or launcher changes.
                    // StateActionLambda also captures expandedState, which is not in the check.
                    val changedFirst = composer.g(text) or composer.i(launcher)
                    var firstAction = composer.M()
                    val empty = F0.m_2.a
                    if (changedFirst || firstAction === empty) {
                        firstAction = StateActionLambda(expandedState, text, launcher, 14)
                        composer.j0(firstAction)
                    }
                    s_2.b(MenuTexts.firstItemText, firstAction as Function0<*>, null, null, false, null, null, composer, 6, 508)
                    // The second action depends on five values, so a change to the scope, context,
                    // text, target or launcher yields a new MenuItemAction.
                    val changedSecond = composer.i(coroutineScope) or composer.i(androidContext) or composer.g(text) or
                        composer.i(target) or composer.i(launcher)
                    var secondAction = composer.M()
                    if (changedSecond || secondAction === empty) {
                        secondAction = MenuItemAction(expandedState, target, androidContext, launcher, coroutineScope, text)
                        composer.j0(secondAction)
                    }
                    s_2.b(MenuTexts.secondItemText, secondAction as Function0<*>, null, null, false, null, null, composer, 6, 508)
                } else {
                    composer.S()
                }
                Unit
            }
            4 -> {
                val text = model as String?
                val sheetState = context as k6_2
                val valueState: F0.k1_2 = state as F0.h0_2
                val visibleState = second as F0.h0_2
                val inputState = option as F0.h0_2
                val shownState = scope as F0.h0_2
                val flags = p3 as Int
                val composer = p2 as F0.s_2
                if (composer.P(flags and 1, (flags and 0x11) != 16)) {
                    val value = valueState.value as String?
                    val changedText = composer.g(text)
                    var onDismiss = composer.M()
                    val empty = F0.m_2.a
                    // onDismiss is checked on text alone. InputDismissAction also captures
                    // visibleState and inputState, and neither is in the check.
                    if (changedText || onDismiss === empty) {
                        onDismiss = InputDismissAction(text, visibleState, inputState)
                        composer.j0(onDismiss)
                    }
                    val changedSheet = composer.g(sheetState)
                    var onHide = composer.M()
                    if (changedSheet || onHide === empty) {
                        // onHide is checked on sheetState only; HideInputSheet also holds
                        // shownState.
                        onHide = HideInputSheet(sheetState, shownState, null)
                        composer.j0(onHide)
                    }
                    // inputSheet takes the int 0 first, then the composer, the value and both
                    // callbacks, an argument order unlike the other sheet calls in this class.
                    InputSheets.inputSheet(0, composer, value, onDismiss as Function0<*>, onHide as Function1<*, *>)
                } else {
                    composer.S()
                }
                Unit
            }
            5 -> {
                val coroutineScope = model as eb.F_2
                val visibleState = state as F0.h0_2
                val menuState = option as F0.k1_2
                val navController = context as k4.j
                val launcher = scope as d.i_2
                val selectedState = second as F0.h0_2
                val padding = p1 as h0.n0_2
                var flags = p3 as Int
                // Uses the same flag completion as mode 1, here driven by g(padding).
                if ((flags and 6) == 0) {
                    flags = flags or if ((p2 as F0.s_2).g(padding)) 4 else 2
                }
                val composer = p2 as F0.s_2
                if (composer.P(flags and 1, (flags and 0x13) != 18)) {
                    val modifierCompanion = R0.p_2.c
                    // The padding from p1 is applied to the base modifier first, and the result is
                    // passed to c_2.c with 1.0f. The box policy comes from R0.c_2.a with false.
                    val boxModifier = androidx.compose.foundation.layout.c_2.c(
                        androidx.compose.foundation.layout.a_2.k(modifierCompanion, padding),
                        1.0f,
                    )
                    val boxPolicy = h0.p_2.d(R0.c_2.a, false)
                    val hash = composer.P
                    val locals = composer.m()
                    val materialized = R0.a_2.c(composer, boxModifier)
                    q1.l_2.h0.javaClass
                    val factory = q1.k.b
                    // Emits the box's layout node.
                    composer.c0()
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.m0()
                    }
                    F0.b_2.q(composer, boxPolicy, q1.k.g)
                    F0.b_2.q(composer, locals, q1.k.f)
                    val setHash = q1.k.j_2
                    if (composer.O || composer.M() != hash) {
                        V.G_2.q(hash, composer, hash, setHash)
                    }
                    F0.b_2.q(composer, materialized, q1.k.d)
                    val changedScope = composer.i(coroutineScope)
                    var listContent = composer.M()
                    // The list content depends only on the eb.F_2 value and is built as
                    // ListContentLambda(coroutineScope, 0).
                    if (changedScope || listContent === F0.m_2.a) {
                        listContent = ListContentLambda(coroutineScope, 0)
                        composer.j0(listContent)
                    }
                    // Only the content lambda is supplied here; the other parameters are null or
                    // false.
                    app.chat2.B4_2.a(null, null, null, false, null, null, null, false, null, listContent as Function1<*, *>, composer, 0, 511)
                    val alignment = R0.c_2.i
                    val menuModifier = androidx.compose.foundation.layout.b_2.a.a(modifierCompanion, alignment)
                    // The menu is emitted after the list inside the same box and aligned by
                    // R0.c_2.i. Its visibility argument is read from visibleState.value on every
                    // pass. Both content lambdas are wrapped by N0.u_2.d with fixed integers, and
                    // MenuContentLambda receives navController, visibleState, launcher and
                    // selectedState.
                    Q2_2.a(
                        visibleState.value as Boolean,
                        N0.u_2.d(-215620713, ComposableContentLambda(22, visibleState, menuState), composer),
                        menuModifier,
                        null,
                        N0.u_2.d(625185715, MenuContentLambda(navController, visibleState, launcher, selectedState), composer),
                        composer,
                        24624,
                    )
                    // Closes the box; the list and the menu both sit between c0 and this call.
                    composer.p(true)
                } else {
                    composer.S()
                }
                Unit
            }
            else -> {
                // Any mode outside 0 to 5 reaches this settings screen. notificationsState feeds
                // the Notifications button, and the other three F0.h0_2 fields go to the context
                // action.
                val settings = model as SettingsViewModel
                val androidContext = context as Context
                val notificationsState = state as F0.h0_2
                val firstActionState = second as F0.h0_2
                val secondActionState = option as F0.h0_2
                val thirdActionState = scope as F0.h0_2
                val padding = p1 as h0.n0_2
                var flags = p3 as Int
                if ((flags and 6) == 0) {
                    flags = flags or if ((p2 as F0.s_2).g(padding)) 4 else 2
                }
                val composer = p2 as F0.s_2
                if (composer.P(flags and 1, (flags and 0x13) != 18)) {
                    val modifierCompanion = R0.p_2.c
                    val paddedModifier = androidx.compose.foundation.layout.a_2.k(modifierCompanion, padding)
                    // The same FillElement is used twice: after the padding for the outer column,
                    // and as the base of the inner scroll modifier.
                    val fillMaxSize: FillElement = androidx.compose.foundation.layout.c_2.c
                    val outerModifier = paddedModifier.N(fillMaxSize)
                    val verticalArrangement = h0.j.c
                    val horizontalAlignment = R0.c_2.m
                    val outerPolicy = h0.v_2.a(verticalArrangement, horizontalAlignment, composer, 0)
                    val outerHash = composer.P
                    val outerLocals = composer.m()
                    val outerMaterialized = R0.a_2.c(composer, outerModifier)
                    q1.l_2.h0.javaClass
                    val factory = q1.k.b
                    // Each block below emits one layout node: outer column, scrolling column, then one row per section.
                    composer.c0()
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.m0()
                    }
                    // The setters q1.k.g, f, j_2 and d are held in locals here and reused by every
                    // node below.
                    val setMeasurePolicy = q1.k.g
                    F0.b_2.q(composer, outerPolicy, setMeasurePolicy)
                    val setLocals = q1.k.f
                    F0.b_2.q(composer, outerLocals, setLocals)
                    val setHash = q1.k.j_2
                    if (composer.O || composer.M() != outerHash) {
                        V.G_2.q(outerHash, composer, outerHash, setHash)
                    }
                    val setModifier = q1.k.d
                    F0.b_2.q(composer, outerMaterialized, setModifier)
                    // The inner column applies the scroll modifier to fillMaxSize, then a_2.l with
                    // 20f, and reuses the outer column's arrangement and alignment.
                    val innerModifier = androidx.compose.foundation.layout.a_2.l(
                        q8.w_2.c(fillMaxSize, q8.w_2.a(composer), false, 14),
                        20f,
                    )
                    val innerPolicy = h0.v_2.a(verticalArrangement, horizontalAlignment, composer, 0)
                    val innerHash = composer.P
                    val innerLocals = composer.m()
                    val innerMaterialized = R0.a_2.c(composer, innerModifier)
                    composer.c0()
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.m0()
                    }
                    F0.b_2.q(composer, innerPolicy, setMeasurePolicy)
                    F0.b_2.q(composer, innerLocals, setLocals)
                    if (composer.O || composer.M() != innerHash) {
                        V.G_2.q(innerHash, composer, innerHash, setHash)
                    }
                    F0.b_2.q(composer, innerMaterialized, setModifier)
                    val localTypography = F8_2.a
                    // Each section title reads f_3 from the D8_2 value returned by
                    // k(localTypography). It is padded with a_2.p using titleSpacing 10f in the
                    // fourth slot.
                    val sparksStyle = (composer.k(localTypography) as D8_2).f_3
                    val titleSpacing = 10f
                    j8_2.b(
                        "Sparks", androidx.compose.foundation.layout.a_2.p(modifierCompanion, 0.0f, 0.0f, 0.0f, titleSpacing, 7), 0L,
                        null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, sparksStyle, composer, 54, 0, 131068,
                    )
                    // Every section row uses q8.w_2.b with a fresh q8.w_2.a(composer) and true,
                    // false, plus arrangement h0.j.a and alignment R0.c_2.j.
                    val sparksRowModifier = q8.w_2.b(modifierCompanion, q8.w_2.a(composer), true, false)
                    val rowArrangement = h0.j.a
                    val rowAlignment = R0.c_2.j
                    val sparksRowPolicy = h0.u0_2.a(rowArrangement, rowAlignment, composer, 0)
                    val sparksHash = composer.P
                    val sparksLocals = composer.m()
                    val sparksMaterialized = R0.a_2.c(composer, sparksRowModifier)
                    composer.c0()
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.m0()
                    }
                    F0.b_2.q(composer, sparksRowPolicy, setMeasurePolicy)
                    F0.b_2.q(composer, sparksLocals, setLocals)
                    if (composer.O || composer.M() != sparksHash) {
                        V.G_2.q(sparksHash, composer, sparksHash, setHash)
                    }
                    F0.b_2.q(composer, sparksMaterialized, setModifier)
                    // The four Sparks actions are SettingsActionLambda with indices 0 to 3, each
                    // rebuilt when settings reports a change; index 4 appears later under
                    // Changelogs.
                    val changedFirst = composer.i(settings)
                    var firstAction = composer.M()
                    val empty = F0.m_2.a
                    if (changedFirst || firstAction === empty) {
                        firstAction = SettingsActionLambda(settings, 0)
                        composer.j0(firstAction)
                    }
                    w5_2.d(firstAction as Function0<*>, null, false, null, null, null, null, SettingsTexts.sparksFirstButton, composer, 805306368, 510)
                    val changedSecond = composer.i(settings)
                    var secondAction = composer.M()
                    if (changedSecond || secondAction === empty) {
                        secondAction = SettingsActionLambda(settings, 1)
                        composer.j0(secondAction)
                    }
                    w5_2.d(secondAction as Function0<*>, null, false, null, null, null, null, SettingsTexts.sparksSecondButton, composer, 805306368, 510)
                    val changedThird = composer.i(settings)
                    var thirdAction = composer.M()
                    if (changedThird || thirdAction === empty) {
                        thirdAction = SettingsActionLambda(settings, 2)
                        composer.j0(thirdAction)
                    }
                    w5_2.d(thirdAction as Function0<*>, null, false, null, null, null, null, SettingsTexts.sparksThirdButton, composer, 805306368, 510)
                    val changedLast = composer.i(settings)
                    var lastAction = composer.M()
                    if (changedLast || lastAction === empty) {
                        lastAction = SettingsActionLambda(settings, 3)
                        composer.j0(lastAction)
                    }
                    // The fourth button goes through w5_2.b, which takes one more null argument
                    // than the w5_2.d calls used for the other three.
                    w5_2.b(lastAction as Function0<*>, null, false, null, null, null, null, null, SettingsTexts.sparksLastButton, composer, 805306368, 510)
                    // Closes the Sparks row. The Sparks title above sits in the inner column, not
                    // in the row.
                    composer.p(true)
                    val notificationsStyle = (composer.k(localTypography) as D8_2).f_3
                    j8_2.b(
                        "Notifications", androidx.compose.foundation.layout.a_2.p(modifierCompanion, 0.0f, 0.0f, 0.0f, titleSpacing, 7),
                        0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, notificationsStyle, composer, 54, 0, 131068,
                    )
                    val notificationsRowModifier = q8.w_2.b(modifierCompanion, q8.w_2.a(composer), true, false)
                    val notificationsRowPolicy = h0.u0_2.a(rowArrangement, rowAlignment, composer, 0)
                    val notificationsHash = composer.P
                    val notificationsLocals = composer.m()
                    val notificationsMaterialized = R0.a_2.c(composer, notificationsRowModifier)
                    composer.c0()
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.m0()
                    }
                    F0.b_2.q(composer, notificationsRowPolicy, setMeasurePolicy)
                    F0.b_2.q(composer, notificationsLocals, setLocals)
                    if (composer.O || composer.M() != notificationsHash) {
                        V.G_2.q(notificationsHash, composer, notificationsHash, setHash)
                    }
                    F0.b_2.q(composer, notificationsMaterialized, setModifier)
                    // This action has no change check. StateLambda(notificationsState, 17) is
                    // built only when M() yields the empty marker and is then kept for later
                    // passes.
                    var notificationsAction = composer.M()
                    if (notificationsAction === empty) {
                        notificationsAction = StateLambda(notificationsState, 17)
                        composer.j0(notificationsAction)
                    }
                    w5_2.d(notificationsAction as Function0<*>, null, false, null, null, null, null, SettingsTexts.notificationsFirstButton, composer, 805306374, 510)
                    val changedContext = composer.i(androidContext)
                    var contextAction = composer.M()
                    if (changedContext || contextAction === empty) {
                        // ContextActionLambda is built with 13, the context and the three action
                        // states. Only androidContext is checked, so new action state holders
                        // alone do not rebuild it.
                        contextAction = ContextActionLambda(13, androidContext, firstActionState, secondActionState, thirdActionState)
                        composer.j0(contextAction)
                    }
                    w5_2.d(contextAction as Function0<*>, null, false, null, null, null, null, SettingsTexts.notificationsSecondButton, composer, 805306368, 510)
                    // Closes the Notifications row.
                    composer.p(true)
                    val changelogsStyle = (composer.k(localTypography) as D8_2).f_3
                    j8_2.b(
                        "Changelogs", androidx.compose.foundation.layout.a_2.p(modifierCompanion, 0.0f, 0.0f, 0.0f, titleSpacing, 7), 0L,
                        null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, changelogsStyle, composer, 54, 0, 131068,
                    )
                    val changelogsRowModifier = q8.w_2.b(modifierCompanion, q8.w_2.a(composer), true, false)
                    val changelogsRowPolicy = h0.u0_2.a(rowArrangement, rowAlignment, composer, 0)
                    val changelogsHash = composer.P
                    val changelogsLocals = composer.m()
                    val changelogsMaterialized = R0.a_2.c(composer, changelogsRowModifier)
                    composer.c0()
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.m0()
                    }
                    F0.b_2.q(composer, changelogsRowPolicy, setMeasurePolicy)
                    F0.b_2.q(composer, changelogsLocals, setLocals)
                    if (composer.O || composer.M() != changelogsHash) {
                        V.G_2.q(changelogsHash, composer, changelogsHash, setHash)
                    }
                    F0.b_2.q(composer, changelogsMaterialized, setModifier)
                    val changedChangelogs = composer.i(settings)
                    var changelogsAction = composer.M()
                    if (changedChangelogs || changelogsAction === empty) {
                        changelogsAction = SettingsActionLambda(settings, 4)
                        composer.j0(changelogsAction)
                    }
                    w5_2.d(changelogsAction as Function0<*>, null, false, null, null, null, null, SettingsTexts.changelogsButton, composer, 805306368, 510)
                    // Closes the Changelogs row. The Database section that follows opens no row,
                    // so its texts and lists sit directly in the inner column.
                    composer.p(true)
                    val databaseStyle = (composer.k(localTypography) as D8_2).f_3
                    j8_2.b(
                        "Database", androidx.compose.foundation.layout.a_2.p(modifierCompanion, 0.0f, 0.0f, 0.0f, titleSpacing, 7), 0L,
                        null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, databaseStyle, composer, 54, 0, 131068,
                    )
                    // The counts are read from settings.servers and settings.channels during each
                    // composition; for example, three servers show as "Servers: 3". These texts
                    // pass null as their style, unlike the section titles.
                    j8_2.b(
                        "Servers: " + settings.servers.size,
                        androidx.compose.foundation.layout.a_2.p(modifierCompanion, 0.0f, 0.0f, 0.0f, titleSpacing, 7), 0L, null, 0L,
                        null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 48, 0, 262140,
                    )
                    // Both lists get a fixed height of 200f through c_2.f, each inside the
                    // scrolling column.
                    val listHeight = 200f
                    val serversModifier = androidx.compose.foundation.layout.c_2.f(modifierCompanion, listHeight)
                    val changedServers = composer.i(settings)
                    var serversContent = composer.M()
                    if (changedServers || serversContent === empty) {
                        // SettingsListLambda index 0 is used for the servers list and index 1 for
                        // the channels list; both are rebuilt when settings reports a change.
                        serversContent = SettingsListLambda(settings, 0)
                        composer.j0(serversContent)
                    }
                    app.chat2.B4_2.a(serversModifier, null, null, false, null, null, null, false, null, serversContent as Function1<*, *>, composer, 6, 510)
                    j8_2.b(
                        "Channels: " + settings.channels.size,
                        androidx.compose.foundation.layout.a_2.p(modifierCompanion, 0.0f, 0.0f, 0.0f, titleSpacing, 7), 0L, null, 0L,
                        null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 48, 0, 262140,
                    )
                    val channelsModifier = androidx.compose.foundation.layout.c_2.f(modifierCompanion, listHeight)
                    val changedChannels = composer.i(settings)
                    var channelsContent = composer.M()
                    if (changedChannels || channelsContent === empty) {
                        channelsContent = SettingsListLambda(settings, 1)
                        composer.j0(channelsContent)
                    }
                    app.chat2.B4_2.a(channelsModifier, null, null, false, null, null, null, false, null, channelsContent as Function1<*, *>, composer, 6, 510)
                    // These two calls close the inner and then the outer column. Five c0 calls
                    // (outer, inner and three rows) balance against five p(true) calls in this
                    // branch.
                    composer.p(true)
                    composer.p(true)
                } else {
                    composer.S()
                }
                Unit
            }
        }
    }
}
