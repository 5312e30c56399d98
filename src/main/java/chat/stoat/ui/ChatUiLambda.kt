/*
 * Renders six composable bodies from one Function3 class: a body toggled by a Boolean menu state
 * with two action callbacks, an invite-code card, a name-and-tag form with an HTML description, a
 * grid covered by a gradient strip, a scrolling row of emote category tabs, and a pair of menu
 * items. Each secondary constructor fixes [id] and stores its arguments in the eight generic slots
 * in its own order. invoke switches on id, casts the slots back and emits the layout through the
 * composer passed as p2. Ids 3 and 4 delegate to private helpers, and the other branches first
 * test the change flags in p3 and otherwise call impl.S().
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package chat.stoat.ui

import A0.D8_2
import A0.E2_2
import A0.F8_2
import A0.Q0_2
import A0.W2_2
import A0.W6_2
import A0.Y3_2
import A0.b6_2
import A0.d1_2
import A0.e8_2
import A0.j8_2
import A0.k4_2
import A0.w5_2
import B1.H_2
import B1.U_2
import B1.X_2
import B1.b0_2
import B6.K0_2
import F0.h0_2
import F0.k1_2
import F0.n_2
import F0.s_2
import M1.r_2
import R4.q_2
import R5.D_2
import R5.m1_2
import R5.u_2
import V.G_2
import W5.O_2
import Y0.M_2
import Y0.v_2
import Z.H0_2
import android.content.Context
import android.graphics.Typeface
import android.net.Uri
import android.text.Html
import android.text.Layout
import android.text.style.AbsoluteSizeSpan
import android.text.style.AlignmentSpan
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.SubscriptSpan
import android.text.style.SuperscriptSpan
import android.text.style.TypefaceSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import android.view.View
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalColorScheme
import androidx.compose.ui.graphics.Color
import eb.F_2
import h0.p_2
import h0.u0_2
import k0.B_2
import m0.A_2
import m0.y_2
import app.brand.N5_2
import app.brand.O5
import app.brand.V_2
import app.brand.a5_2
import app.brand.d6_2
import app.brand.v7_2
import app.brand.w7_2
import q0.I0_2
import r1.n0_2
import r1.o0_2

/**
 * Several composable lambda bodies sharing one class; [id] selects which body [invoke] runs.
 */
class ChatUiLambda private constructor(
    val id: Int,
    val state: Any?,
    val subject: Any?,
    val label: Any?,
    val controller: Any?,
    val handler: Any?,
    val source: Any?,
    val auxiliary: Any?,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Stored as id 2. nameState goes to state, tagState to subject, errorState to label,
     * platformService to handler, context to source and extraState to auxiliary. The id-2 branch
     * of invoke casts each slot back from exactly these positions, so reordering here breaks those
     * casts.
     */
    constructor(
        nameState: h0_2,
        tagState: h0_2,
        errorState: h0_2,
        controller: F_2,
        platformService: n0_2,
        context: Context,
        extraState: h0_2,
    ) : this(2, nameState, tagState, errorState, controller, platformService, context, extraState)

    /**
     * Stored as id 5, which no case of invoke names, so it runs in the else branch. targetName
     * lands in subject and targetId in label, the reverse of their parameter order, and launcher
     * goes to handler while targetText goes to auxiliary.
     */
    constructor(
        expandedState: h0_2,
        context: Context,
        launcher: d.i_2,
        controller: F_2,
        targetId: String,
        targetName: String,
        targetText: String,
    ) : this(5, expandedState, targetName, targetId, controller, launcher, context, targetText)

    /**
     * Stored as id 0. file goes to subject, title to label, launcher to handler, context to source
     * and hostState to auxiliary, matching the casts at the top of case 0.
     */
    constructor(
        menuState: h0_2,
        controller: F_2,
        context: Context,
        file: u_2,
        title: String,
        launcher: d.i_2,
        hostState: W6_2,
    ) : this(0, menuState, file, title, controller, launcher, context, hostState)

    /**
     * Stored as id 1. codeState goes to state, alphaState to subject, revealedState to label,
     * invite to controller, onDismiss to handler, context to source and clipboard to auxiliary.
     */
    constructor(
        invite: D_2,
        alphaState: k1_2,
        codeState: h0_2,
        revealedState: h0_2,
        onDismiss: Function0<*>,
        clipboard: o0_2,
        context: Context,
    ) : this(1, codeState, alphaState, revealedState, invite, onDismiss, context, clipboard)

    /**
     * Stored as id 4. view goes to subject, emotes to label, pickerState to handler, servers to
     * source and selectedCategory to auxiliary, which renderCategoryTabs reads back.
     */
    constructor(
        scrollState: H0_2,
        servers: List<*>,
        view: View,
        controller: F_2,
        emotes: List<*>,
        pickerState: B_2,
        selectedCategory: k1_2,
    ) : this(4, scrollState, view, emotes, controller, pickerState, servers, selectedCategory)

    /**
     * Stored as id 3. queryState goes to state, target to subject, loadingState to label,
     * gridState to controller, itemsState to handler and alphaState to auxiliary.
     */
    constructor(
        gridState: y_2,
        queryState: h0_2,
        target: k4.j,
        loadingState: h0_2,
        itemsState: h0_2,
        context: Context,
        alphaState: k1_2,
    ) : this(3, queryState, target, loadingState, gridState, itemsState, context, alphaState)

    /**
     * Body for id 3. Unlike the branches inside invoke, it reads no change flags from p3 and has
     * no impl.S() path, so it emits its whole content on every call; p1 and p3 are ignored.
     */
    private fun renderGradientPlaceholder(p1: Any?, p2: Any?, p3: Any?): Any {
        val gridState = controller as y_2
        val queryState = state as h0_2
        val target = subject as k4.j
        val loadingState = label as h0_2
        val itemsState = handler as h0_2
        val context = source as Context
        val alphaState = auxiliary as k1_2
        val composer = p2 as n_2
        // Outer container for the grid and the fade strip. Both children are emitted inside it,
        // and the impl.p(true) at the end closes it.
        val boxPolicy = p_2.d(R0.c_2.a, false)
        val impl = composer as s_2
        val boxHash = impl.P
        val boxLocals = impl.m()
        val base = R0.p_2.c
        val boxModifier = R0.a_2.c(composer, base)
        val nodeFactory = q1.k.b
        // Every container in this class follows the same sequence: impl.c0, then impl.l with the
        // factory when impl.O is true or impl.m0 otherwise, then the policy, locals, hash and
        // modifier setters. Each must later be closed with impl.p(true), so keep the steps and
        // their order intact when editing.
        impl.c0()
        if (impl.O) {
            impl.l(nodeFactory)
        } else {
            impl.m0()
        }
        F0.b_2.q(composer, boxPolicy, q1.k.g)
        F0.b_2.q(composer, boxLocals, q1.k.f)
        val setHash = q1.k.j_2
        // The hash setter runs only when impl.O is true or the stored value differs from impl.P,
        // so an unchanged hash skips the call.
        if (impl.O || impl.M() != boxHash) {
            G_2.q(boxHash, impl, boxHash, setHash)
        }
        F0.b_2.q(composer, boxModifier, q1.k.d)
        // Grid configuration: A_2(300) and a spacing of 16, which is used both as a direct
        // argument and for the h0.j.g arrangement.
        val cells = A_2(300)
        val spacing = 16f
        val arrangement = h0.j.g(spacing)
        // The item-content lambda is rebuilt only when one of the five captured inputs reports a
        // change or the stored object is the F0.m_2.a sentinel. gridState and alphaState are not
        // keys because the lambda does not capture them.
        val keysChanged = impl.g(queryState) or impl.i(target) or impl.g(loadingState) or impl.g(itemsState) or impl.i(context)
        var content = impl.M()
        if (keysChanged || content === F0.m_2.a) {
            val created = A0.B_2(queryState, target, loadingState, itemsState, context)
            impl.j0(created)
            content = created
        }
        // The cached content is cast to Function1 here, so whatever A0.B_2 produces must remain a
        // one-argument function.
        V_2.a(cells, null, gridState, null, spacing, arrangement, null, false, null, content as Function1<*, *>, composer, 1769472, 922)
        // The strip's modifier starts from base passed with alphaState's current value converted
        // to Float. The state may hold any Number, so a Double 0.5 becomes 0.5f.
        val faded = v7_2.a(base, (alphaState.value as Number).toFloat())
        // Vertical fade from transparent to the background colour at the bottom edge
        val stops = arrayOfNulls<Pair<Float, v_2>>(3)
        // Stops are at 0.0 with alpha 0, at 0.5 with alpha 0.3, and at 1.0 with the full
        // background colour. All three are read from LocalColorScheme on each call, so a scheme
        // change updates the strip.
        val transparent = v_2.b(0.0f, (impl.k(LocalColorScheme) as ColorScheme).background.value.toLong())
        stops[0] = 0.0f to v_2(transparent)
        val translucent = v_2.b(0.3f, (impl.k(LocalColorScheme) as ColorScheme).background.value.toLong())
        stops[1] = 0.5f to v_2(translucent)
        val opaque = (impl.k(LocalColorScheme) as ColorScheme).background.value.toLong()
        stops[2] = 1.0f to v_2(opaque)
        val fadeModifier = androidx.compose.foundation.a_2.a(
            faded,
            G9.a_2.w(stops, X0.b_2.a(0.0f, 2, 9187343241974906880L), 10)
        )
        val bottomCenter = R0.c_2.h
        // The strip is aligned to bottomCenter within the box, then c_2.d(1.0f) and c_2.f(60f) are
        // applied in that order. It is emitted after the grid, so it is the later of the two
        // children.
        p_2.a(
            androidx.compose.foundation.layout.c_2.f(
                androidx.compose.foundation.layout.c_2.d(
                    androidx.compose.foundation.layout.b_2.a.a(fadeModifier, bottomCenter), 1.0f
                ), 60f
            ), composer, 0
        )
        // Closes the outer container opened by impl.c0 above, after both children have been
        // emitted.
        impl.p(true)
        return Unit
    }

    /**
     * Body for id 4: a horizontally scrolling row of tabs, with one per server in source first and
     * then one per O_2 entry. Like the grid helper, it does no skipping based on p3.
     */
    private fun renderCategoryTabs(p1: Any?, p2: Any?, p3: Any?): Any {
        val scrollState = state as H0_2
        val servers = source as List<*>
        val view = subject as View
        val navigator = controller as F_2
        val emotes = label as List<*>
        val pickerState = handler as B_2
        val selectedCategory = auxiliary as k1_2
        val composer = p2 as n_2
        val base = R0.p_2.c
        // scrollState is handed to q8.w_2.b, so the scroll position lives in that state object
        // across calls.
        val scrollable = q8.w_2.b(base, scrollState, true, false)
        val padding = 4f
        // Row height is 37, and 4 is passed to a_2.n. The same value of 4 spaces the tabs through
        // h0.j.g and pads each tab below.
        val rowModifier = androidx.compose.foundation.layout.c_2.f(
            androidx.compose.foundation.layout.a_2.n(scrollable, 0.0f, padding, 1), 37f
        )
        val rowPolicy = u0_2.a(h0.j.g(padding), R0.c_2.k, composer, 54)
        val impl = composer as s_2
        val rowHash = impl.P
        val rowLocals = impl.m()
        val rowMaterialized = R0.a_2.c(composer, rowModifier)
        val rowFactory = q1.k.b
        impl.c0()
        if (impl.O) {
            impl.l(rowFactory)
        } else {
            impl.m0()
        }
        F0.b_2.q(composer, rowPolicy, q1.k.g)
        F0.b_2.q(composer, rowLocals, q1.k.f)
        val rowSetHash = q1.k.j_2
        if (impl.O || impl.M() != rowHash) {
            G_2.q(rowHash, impl, rowHash, rowSetHash)
        }
        F0.b_2.q(composer, rowMaterialized, q1.k.d)
        // Balanced by the impl.p(false) right after the server loop, which encloses a variable
        // number of tabs.
        impl.Y(453256966)
        val rectangle = M_2.a
        val centerHorizontally = R0.c_2.n
        val empty = F0.m_2.a
        // One tab per server that has custom emotes
        for (item in servers) {
            // Every element of servers must be an m1_2; any other type throws ClassCastException
            // at this cast.
            val server = item as m1_2
            val circle = p0.h_2.a
            val clipped = w7_2.a(base, circle)
            // The click lambda is reused unless view, navigator, emotes, this server object or
            // pickerState changed. The trailing 7 differs from the 8 used for emoji tabs, so one
            // B5.a_2 type serves both kinds.
            val keysChanged = impl.i(view) or impl.i(navigator) or impl.i(emotes) or impl.i(server) or impl.g(pickerState)
            var onClick = impl.M()
            if (keysChanged || onClick === empty) {
                onClick = B5.a_2(view, navigator, emotes, pickerState, server, 7)
                impl.j0(onClick)
            }
            val clickable = androidx.compose.foundation.d_2.c(clipped, false, null, onClick as Function0<*>, 7)
            val highlight: R0.s_2
            // A tab is highlighted only when the selected value is a W5.c_2 whose a equals this
            // server; both other outcomes use the bare base modifier. Each branch pairs its impl.Y
            // key with an impl.p(false), and the two non-matching branches share one key.
            if (selectedCategory.value is W5.c_2) {
                val value = selectedCategory.value as W5.c_2
                if (value.a == server) {
                    impl.Y(-527303098)
                    highlight = androidx.compose.foundation.a_2.b(
                        base,
                        v_2.b(0.1f, (impl.k(LocalColorScheme) as ColorScheme).primary.value.toLong()),
                        rectangle
                    )
                    impl.p(false)
                } else {
                    impl.Y(-527080363)
                    impl.p(false)
                    highlight = base
                }
            } else {
                impl.Y(-527080363)
                impl.p(false)
                highlight = base
            }
            // The highlight modifier is appended after the click modifier, then a_2.d with 1.0f
            // and padding 4 wrap the result.
            val itemModifier = androidx.compose.foundation.layout.a_2.l(
                androidx.compose.foundation.layout.a_2.d(clickable.N(highlight), 1.0f, false), padding
            )
            val itemPolicy = h0.v_2.a(h0.j.e, centerHorizontally, composer, 54)
            val itemHash = impl.P
            val itemLocals = impl.m()
            val itemMaterialized = R0.a_2.c(composer, itemModifier)
            val itemFactory = q1.k.b
            impl.c0()
            if (impl.O) {
                impl.l(itemFactory)
            } else {
                impl.m0()
            }
            F0.b_2.q(composer, itemPolicy, q1.k.g)
            F0.b_2.q(composer, itemLocals, q1.k.f)
            val itemSetHash = q1.k.j_2
            if (impl.O || impl.M() != itemHash) {
                G_2.q(itemHash, impl, itemHash, itemSetHash)
            }
            F0.b_2.q(composer, itemMaterialized, q1.k.d)
            // When j is null the tab shows c as text, falling back to string resource 2131952586
            // when c is also null. When j is set, an image is loaded instead. Both paths open and
            // close two impl.Y/impl.p pairs.
            if (server.j == null) {
                impl.Y(1563544193)
                var name = server.c
                if (name == null) {
                    impl.Y(-365202221)
                    name = O5.c(composer, 2131952586)
                } else {
                    impl.Y(-365202686)
                }
                impl.p(false)
                val fontSize = d6_2.f(16)
                // The text is drawn at size 16 from d6_2.f and clipped to the same circle shape as
                // the tab itself.
                w5.a_2.l(name, w7_2.a(base, circle).N(androidx.compose.foundation.layout.c_2.c), fontSize, composer, 384, 0)
                impl.p(false)
            } else {
                impl.Y(1563946604)
                val imageLoader = q_2.a
                val icon = server.j!!
                // The image address is the fixed icon base concatenated with icon.c, and server.c
                // is passed alongside it. j is re-read with !! only after the null check above has
                // excluded null.
                w5.a_2.t(
                    A0.g_2.C("https://instance.example/autumn/icons/", icon.c), server.c,
                    w7_2.a(base, circle).N(androidx.compose.foundation.layout.c_2.c), null, 0, 0, false, composer, 1572864, 56
                )
                impl.p(false)
            }
            impl.p(true)
        }
        // Closes the impl.Y(453256966) opened before the server loop; the emoji loop then opens
        // its own.
        impl.p(false)
        impl.Y(453339815)
        // One tab per unicode emoji category
        for (category in O_2.w as Iterable<O_2>) {
            val clipped = w7_2.a(base, p0.h_2.a)
            // Emoji tabs key on the category's ordinal rather than the object itself. The trailing
            // 8 selects the other B5.a_2 variant.
            val keysChanged = impl.i(view) or impl.i(navigator) or impl.i(emotes) or impl.e(category.ordinal) or impl.g(pickerState)
            var onClick = impl.M()
            if (keysChanged || onClick === empty) {
                onClick = B5.a_2(view, navigator, emotes, pickerState, category, 8)
                impl.j0(onClick)
            }
            val clickable = androidx.compose.foundation.d_2.c(clipped, false, null, onClick as Function0<*>, 7)
            val highlight: R0.s_2
            // Same highlight rule as for server tabs, except the match is a W5.d_2 whose a equals
            // this category.
            if (selectedCategory.value is W5.d_2) {
                val value = selectedCategory.value as W5.d_2
                if (value.a == category) {
                    impl.Y(1976856000)
                    highlight = androidx.compose.foundation.a_2.b(
                        base,
                        v_2.b(0.1f, (impl.k(LocalColorScheme) as ColorScheme).primary.value.toLong()),
                        rectangle
                    )
                    impl.p(false)
                } else {
                    impl.Y(1977078735)
                    impl.p(false)
                    highlight = base
                }
            } else {
                impl.Y(1977078735)
                impl.p(false)
                highlight = base
            }
            val itemModifier = androidx.compose.foundation.layout.a_2.l(
                androidx.compose.foundation.layout.a_2.d(clickable.N(highlight), 1.0f, false), padding
            )
            val itemPolicy = h0.v_2.a(h0.j.e, centerHorizontally, composer, 54)
            val itemHash = impl.P
            val itemLocals = impl.m()
            val itemMaterialized = R0.a_2.c(composer, itemModifier)
            val itemFactory = q1.k.b
            impl.c0()
            if (impl.O) {
                impl.l(itemFactory)
            } else {
                impl.m0()
            }
            F0.b_2.q(composer, itemPolicy, q1.k.g)
            F0.b_2.q(composer, itemLocals, q1.k.f)
            val itemSetHash = q1.k.j_2
            if (impl.O || impl.M() != itemHash) {
                G_2.q(itemHash, impl, itemHash, itemSetHash)
            }
            F0.b_2.q(composer, itemMaterialized, q1.k.d)
            // Each of the nine named categories maps to one drawable resource id loaded through
            // N5_2.a. Any other O_2 value reaches the throwing else branch, so a new O_2 entry
            // needs its own arm here.
            val icon = when (category) {
                O_2.Smileys -> {
                    impl.Y(208928635)
                    val painter = N5_2.a(2131231049, 6, composer)
                    impl.p(false)
                    painter
                }
                O_2.People -> {
                    impl.Y(208934211)
                    val painter = N5_2.a(2131231001, 6, composer)
                    impl.p(false)
                    painter
                }
                O_2.Animals -> {
                    impl.Y(208940067)
                    val painter = N5_2.a(2131230999, 6, composer)
                    impl.p(false)
                    painter
                }
                O_2.Food -> {
                    impl.Y(208945825)
                    val painter = N5_2.a(2131231079, 6, composer)
                    impl.p(false)
                    painter
                }
                O_2.Travel -> {
                    impl.Y(208951586)
                    val painter = N5_2.a(2131230974, 6, composer)
                    impl.p(false)
                    painter
                }
                O_2.Activities -> {
                    impl.Y(208957514)
                    val painter = N5_2.a(2131231078, 6, composer)
                    impl.p(false)
                    painter
                }
                O_2.Objects -> {
                    impl.Y(208963588)
                    val painter = N5_2.a(2131231000, 6, composer)
                    impl.p(false)
                    painter
                }
                O_2.Symbols -> {
                    impl.Y(208969476)
                    val painter = N5_2.a(2131231002, 6, composer)
                    impl.p(false)
                    painter
                }
                O_2.Flags -> {
                    impl.Y(208975291)
                    val painter = N5_2.a(2131231009, 6, composer)
                    impl.p(false)
                    painter
                }
                else -> throw A0.g_2.v(impl, 208927612, false)
            }
            // A selected category is tinted with the scheme's primary colour; otherwise the value
            // read from Q0_2.a is used. As with the highlight, the two non-matching branches share
            // one impl.Y key.
            val tint: Long
            if (selectedCategory.value is W5.d_2) {
                val value = selectedCategory.value as W5.d_2
                if (value.a == category) {
                    impl.Y(-2111328972)
                    tint = (impl.k(LocalColorScheme) as ColorScheme).primary.value.toLong()
                    impl.p(false)
                } else {
                    impl.Y(-2111227044)
                    tint = (impl.k(Q0_2.a) as v_2).a
                    impl.p(false)
                }
            } else {
                impl.Y(-2111227044)
                tint = (impl.k(Q0_2.a) as v_2).a
                impl.p(false)
            }
            W2_2.a(icon, null, null, tint, composer, 48, 4)
            impl.p(true)
        }
        // The impl.p(false) balances impl.Y(453339815), and the impl.p(true) then closes the
        // scrolling row.
        impl.p(false)
        impl.p(true)
        return Unit
    }

    /**
     * Dispatches on id. Every branch treats p2 as the composer, and p3 is read as the Int change
     * flags by the branches written inline; p1 is used only by case 1. Any id outside 0 to 4 falls
     * to the else branch, which the id-5 constructor relies on.
     */
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val rowAlignment = R0.c_2.k
        // A stored object identical to this sentinel means nothing is cached yet, so the branches
        // below create and store a new lambda through impl.j0.
        val empty = F0.m_2.a
        when (id) {
            // Body for id 0.
            0 -> {
                val menuState = state as h0_2
                val navigator = controller as F_2
                val context = source as Context
                val file = subject as u_2
                val title = label as String
                val launcher = handler as d.i_2
                val hostState = auxiliary as W6_2
                val changed = p3 as Int
                val impl = p2 as s_2
                // impl.P receives bit 0 of changed and whether changed masked by 0x11 differs from
                // 16. For example, changed = 16 makes the second argument false, while 17 or 0
                // makes it true.
                if (impl.P(changed and 1, (changed and 0x11) != 16)) {
                    // The open and dismiss callbacks capture only menuState and are created once,
                    // with no key check. As a result, a different menuState passed on a later call
                    // is not picked up by them.
                    var onOpen = impl.M()
                    if (onOpen === empty) {
                        onOpen = K0_2(menuState, 22)
                        impl.j0(onOpen)
                    }
                    w5_2.h(onOpen as Function0<*>, null, false, null, null, a_2.b, impl, 1572870, 62)
                    val expanded = menuState.value as Boolean
                    var onDismiss = impl.M()
                    if (onDismiss === empty) {
                        onDismiss = K0_2(menuState, 23)
                        impl.j0(onDismiss)
                    }
                    // The first argument is menuState's current Boolean. The content is wrapped by
                    // N0.u_2.d under a fixed key and captures menuState, file, context, launcher,
                    // navigator and title through E2_2.
                    A0.s_2.a(
                        expanded, onDismiss as Function0<*>, null, 0L, null, null, null, 0L, 0.0f, 0.0f,
                        N0.u_2.d(2102262341, E2_2(menuState, file, context, launcher, navigator, title), impl),
                        impl, 48
                    )
                    // hostState is captured by the b_2 action but is not among the keys, so a
                    // change to hostState alone keeps the old lambda.
                    val keysChanged = impl.i(navigator) or impl.i(context) or impl.i(file) or impl.g(title) or impl.i(launcher)
                    var onAction = impl.M()
                    if (keysChanged || onAction === empty) {
                        onAction = b_2(navigator, context, file, title, hostState, launcher)
                        impl.j0(onAction)
                    }
                    w5_2.h(onAction as Function0<*>, null, false, null, null, a_2.e, impl, 1572864, 62)
                } else {
                    impl.S()
                }
                return Unit
            }
            // Body for id 1, where p1 is the h0.u_2 scope whose a() and constraints size the card.
            1 -> {
                val invite = controller as D_2
                val alphaState = subject as k1_2
                val codeState: k1_2 = state as h0_2
                val revealedState: k1_2 = label as h0_2
                val onDismiss = handler as Function0<*>
                val clipboard = auxiliary as o0_2
                val context = source as Context
                val scope = p1 as h0.u_2
                var changed = p3 as Int
                // When the caller left the bits under mask 6 at zero, the scope's change result is
                // folded in: 4 if impl.g(scope) is true, otherwise 2. For example, changed = 0
                // with g false becomes 2, and 2 masked by 0x13 is 2, not 18, so the second
                // argument is true. Changed = 18 already has bit 1 set, so it keeps its value and
                // yields false.
                if ((changed and 6) == 0) {
                    changed = changed or if ((p2 as s_2).g(scope)) 4 else 2
                }
                val impl = p2 as s_2
                if (impl.P(changed and 1, (changed and 0x13) != 18)) {
                    val shape = (impl.k(A0.d6_2.a) as b6_2).d
                    val base = R0.p_2.c
                    // The card is clipped to the d shape from b6_2, filled with the scheme's
                    // surface colour, padded by 24, and passed to c_2.s with 0.85 of scope.a().
                    val card = androidx.compose.foundation.layout.c_2.s(
                        androidx.compose.foundation.layout.a_2.l(
                            androidx.compose.foundation.a_2.b(
                                w7_2.a(base, shape),
                                (impl.k(LocalColorScheme) as ColorScheme).surface.value.toLong(),
                                M_2.a
                            ), 24f
                        ), scope.a() * 0.85f
                    )
                    // Example: a bounded height that density.d0 converts to 800 gives a maximum of
                    // 680. An unbounded height gives Float.POSITIVE_INFINITY, and 0.85 times
                    // infinity stays infinite, so no limit applies.
                    val density = scope.a
                    val constraints = scope.b
                    // Limit the card to 85% of the available height
                    val sized = androidx.compose.foundation.layout.c_2.h(
                        card, 0.0f,
                        (if (N1.a_2.d(constraints)) density.d0(N1.a_2.h(constraints)) else Float.POSITIVE_INFINITY) * 0.85f,
                        1
                    )
                    // The column's children in order are the heading, a spacer, the host prefix,
                    // the code row, a spacer, the note text, a spacer and the button row.
                    val columnPolicy = h0.v_2.a(h0.j.c, R0.c_2.m, impl, 0)
                    val columnHash = impl.P
                    val columnLocals = impl.m()
                    val columnMaterialized = R0.a_2.c(impl, sized)
                    val nodeFactory = q1.k.b
                    impl.c0()
                    if (impl.O) {
                        impl.l(nodeFactory)
                    } else {
                        impl.m0()
                    }
                    val setPolicy = q1.k.g
                    F0.b_2.q(impl, columnPolicy, setPolicy)
                    val setLocals = q1.k.f
                    F0.b_2.q(impl, columnLocals, setLocals)
                    val setHash = q1.k.j_2
                    if (impl.O || impl.M() != columnHash) {
                        G_2.q(columnHash, impl, columnHash, setHash)
                    }
                    val setModifier = q1.k.d
                    F0.b_2.q(impl, columnMaterialized, setModifier)
                    // A null invite.d falls back to string resource 2131952586, the same id used
                    // by the server-tab fallback. The non-null branch still emits an
                    // impl.Y/impl.p(false) pair.
                    var serverName = invite.d
                    if (serverName == null) {
                        serverName = A0.g_2.g(impl, -345924646, 2131952586, impl, false)
                    } else {
                        impl.Y(-345925142)
                        impl.p(false)
                    }
                    // The server name is the single format argument for heading string 2131951969.
                    val heading = O5.b(2131951969, arrayOf<Any?>(serverName), impl)
                    val typography = F8_2.a
                    j8_2.b(
                        heading, null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                        (impl.k(typography) as D8_2).e, impl, 0, 0, 131070
                    )
                    val spacing = 16f
                    h0.b_2.b(impl, androidx.compose.foundation.layout.c_2.f(base, spacing))
                    // The host comes from parsing the fixed instance URL, and the literal fallback
                    // applies only if that parse yields no host. A trailing slash is appended so
                    // the code characters in the next row follow it.
                    val host = Uri.parse("https://instance.example").host
                    val hostPrefix = (host ?: "instance.example") + "/"
                    val hostStyle = (impl.k(typography) as D8_2).l
                    // The prefix fills the width and is faded by alphaState's current value
                    // through v7_2.a. M1.k(3) sits in the same argument position as in the form
                    // title of case 2.
                    j8_2.b(
                        hostPrefix,
                        v7_2.a(androidx.compose.foundation.layout.c_2.d(base, 1.0f), (alphaState.value as Number).toFloat()),
                        0L, null, 0L, null, null, null, 0L, M1.k(3), 0L, 0, false, 0, 0, hostStyle, impl, 0, 0, 130044
                    )
                    val codeRowModifier = androidx.compose.foundation.layout.c_2.d(base, 1.0f)
                    val codeRowPolicy = u0_2.a(h0.j.e, rowAlignment, impl, 54)
                    val codeRowHash = impl.P
                    val codeRowLocals = impl.m()
                    val codeRowMaterialized = R0.a_2.c(impl, codeRowModifier)
                    impl.c0()
                    if (impl.O) {
                        impl.l(nodeFactory)
                    } else {
                        impl.m0()
                    }
                    F0.b_2.q(impl, codeRowPolicy, setPolicy)
                    F0.b_2.q(impl, codeRowLocals, setLocals)
                    if (impl.O || impl.M() != codeRowHash) {
                        G_2.q(codeRowHash, impl, codeRowHash, setHash)
                    }
                    F0.b_2.q(impl, codeRowMaterialized, setModifier)
                    // Wraps the per-character loop and is closed by the impl.p(false) after it, so
                    // the code length may differ between calls.
                    impl.Y(994361586)
                    val code = codeState.value as String
                    // Each character becomes a j6.c_2 paired with the same revealed flag. For
                    // example, code "ab7" with revealedState false yields three items that are all
                    // marked false, and an empty code yields no items and an empty row.
                    val chars = ArrayList<j6.c_2>(code.length)
                    for (index in 0 until code.length) {
                        val character = code[index]
                        chars.add(j6.c_2(character, revealedState.value as Boolean))
                    }
                    for (item in chars) {
                        // The transition lambda is cached against the sentinel only and has no
                        // keys, so it is created once and then reused.
                        var transition = impl.M()
                        if (transition === empty) {
                            transition = j6.d_2(0)
                            impl.j0(transition)
                        }
                        // Each j6.c_2 item is the first argument, while the transition, the
                        // "Invite code char" label and the j6.b_2.a content are the same for every
                        // character.
                        androidx.compose.animation.a_2.b(
                            item, null, transition as Function1<*, *>, null, "Invite code char", null,
                            j6.b_2.a, impl, 1597824, 42
                        )
                    }
                    // impl.p(false) closes the loop's impl.Y, and impl.p(true) closes the code
                    // row.
                    impl.p(false)
                    impl.p(true)
                    h0.b_2.b(impl, androidx.compose.foundation.layout.c_2.f(base, spacing))
                    j8_2.b(
                        O5.c(impl, 2131951968), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                        (impl.k(F8_2.a) as D8_2).k, impl, 0, 0, 131070
                    )
                    h0.b_2.b(impl, androidx.compose.foundation.layout.c_2.f(base, spacing))
                    val buttonRowModifier = androidx.compose.foundation.layout.c_2.d(base, 1.0f)
                    // The button row holds cancel, an 8-wide spacer and copy, in that order.
                    val buttonRowPolicy = u0_2.a(h0.j.b, R0.c_2.j, impl, 6)
                    val buttonRowHash = impl.P
                    val buttonRowLocals = impl.m()
                    val buttonRowMaterialized = R0.a_2.c(impl, buttonRowModifier)
                    val buttonRowFactory = q1.k.b
                    impl.c0()
                    if (impl.O) {
                        impl.l(buttonRowFactory)
                    } else {
                        impl.m0()
                    }
                    F0.b_2.q(impl, buttonRowPolicy, q1.k.g)
                    F0.b_2.q(impl, buttonRowLocals, q1.k.f)
                    val buttonRowSetHash = q1.k.j_2
                    if (impl.O || impl.M() != buttonRowHash) {
                        G_2.q(buttonRowHash, impl, buttonRowHash, buttonRowSetHash)
                    }
                    F0.b_2.q(impl, buttonRowMaterialized, q1.k.d)
                    // Cancel wraps onDismiss in d1_2 and is rebuilt only when onDismiss itself
                    // changes.
                    val dismissChanged = impl.g(onDismiss)
                    var onCancel = impl.M()
                    if (dismissChanged || onCancel === empty) {
                        onCancel = d1_2(onDismiss, 23)
                        impl.j0(onCancel)
                    }
                    w5_2.s(onCancel as Function0<*>, null, false, null, null, null, j6.b_2.b, impl, 805306368, 510)
                    h0.b_2.b(impl, androidx.compose.foundation.layout.c_2.s(base, 8f))
                    // Copy captures clipboard, context and codeState, but only clipboard and
                    // context are keys.
                    val copyChanged = impl.i(clipboard) or impl.i(context)
                    var onCopy = impl.M()
                    if (copyChanged || onCopy === empty) {
                        onCopy = k4_2(clipboard, context, codeState, 16)
                        impl.j0(onCopy)
                    }
                    w5_2.b(onCopy as Function0<*>, null, false, null, null, null, null, null, j6.b_2.c, impl, 805306368, 510)
                    // These two calls close the button row and then the card column.
                    impl.p(true)
                    impl.p(true)
                } else {
                    impl.S()
                }
                return Unit
            }
            // Body for id 2: a column with a header graphic, a title, an HTML description, a row
            // holding the name and tag fields, and a row of two buttons.
            2 -> {
                val nameState = state as h0_2
                val tagState = subject as h0_2
                val errorState = label as h0_2
                val navigator = controller as F_2
                val platformService = handler as n0_2
                val context = source as Context
                val extraState = auxiliary as h0_2
                val changed = p3 as Int
                val impl = p2 as s_2
                // Same flag test as case 0: changed = 16 yields false for the second argument and
                // leads to impl.S().
                if (impl.P(changed and 1, (changed and 0x11) != 16)) {
                    val spacing = 16f
                    val columnArrangement = h0.j.g(spacing)
                    val base = R0.p_2.c
                    val columnModifier = androidx.compose.foundation.layout.a_2.l(base, spacing)
                    val centerHorizontally = R0.c_2.n
                    val columnPolicy = h0.v_2.a(columnArrangement, centerHorizontally, impl, 54)
                    val columnHash = impl.P
                    val columnLocals = impl.m()
                    val columnMaterialized = R0.a_2.c(impl, columnModifier)
                    val columnFactory = q1.k.b
                    impl.c0()
                    if (impl.O) {
                        impl.l(columnFactory)
                    } else {
                        impl.m0()
                    }
                    F0.b_2.q(impl, columnPolicy, q1.k.g)
                    F0.b_2.q(impl, columnLocals, q1.k.f)
                    val columnSetHash = q1.k.j_2
                    if (impl.O || impl.M() != columnHash) {
                        G_2.q(columnHash, impl, columnHash, columnSetHash)
                    }
                    F0.b_2.q(impl, columnMaterialized, q1.k.d)
                    // The a5_2 graphic is drawn with c_2.d(base, 0.5f) and the fixed integers 432
                    // and 120.
                    q8.v_2.b(a5_2.a(impl), androidx.compose.foundation.layout.c_2.d(base, 0.5f), impl, 432, 120)
                    val title = O5.c(impl, 2131951919)
                    val titleStyle = (impl.k(F8_2.a) as D8_2).h
                    j8_2.b(
                        title, androidx.compose.foundation.layout.c_2.d(base, 1.0f), 0L, null, 0L, null, null, null,
                        0L, M1.k(3), 0L, 0, false, 0, 0, titleStyle, impl, 48, 0, 130044
                    )
                    val annotatedCompanion = B1.i_2.y
                    // Format string 2131951921 receives three arguments: two opening font tags
                    // built from fixed colours through q8.A_2.b, and one closing tag. The result
                    // is prefixed with a custom tag and parsed with B1.w_2.a as Html's tag
                    // handler.
                    val spanned = Html.fromHtml(
                        A0.g_2.C(
                            "<ContentHandlerReplacementTag />",
                            O5.b(
                                2131951921,
                                arrayOf<Any?>(
                                    A0.g_2.D("<font color=\"", q8.A_2.b(Color(4282882544L).value.toLong(), false), "\">"),
                                    A0.g_2.D("<font color=\"", q8.A_2.b(Color(4282040190L).value.toLong(), false), "\">"),
                                    "</font>"
                                ),
                                impl
                            )
                        ),
                        63, null, B1.w_2.a
                    )
                    // Convert the Android spans of the HTML text into annotated string styles
                    val builder = B1.f_2(spanned.length)
                    // builder.c copies the spanned text first. The loop then re-applies each span,
                    // using the builder's length as the upper bound for getSpans.
                    builder.c(spanned)
                    for (span in spanned.getSpans(0, builder.c.length, Any::class.java)) {
                        // The two bounds come back packed in one Long and are unpacked below: the
                        // high 32 bits give the start and the low 32 bits the end. For example,
                        // 4·2^32 + 9 unpacks to start 4 and end 9.
                        val range = B1.w_2.b(spanned.getSpanStart(span), spanned.getSpanEnd(span))
                        val zeroRange = b0_2.c
                        val start = (range shr 32).toInt()
                        val end = (range and 0xffffffffL).toInt()
                        // AbsoluteSizeSpan is skipped entirely. Every other span goes through the
                        // chain below, and a span that matches none of the listed types adds
                        // nothing.
                        if (span !is AbsoluteSizeSpan) {
                            val isAlignment = span is AlignmentSpan
                            val annotations = builder.w
                            if (isAlignment) {
                                val alignment = (span as AlignmentSpan).alignment
                                // ALIGN_NORMAL maps to 5, ALIGN_CENTER to 3 and ALIGN_OPPOSITE to
                                // 6, and any other value gives Int.MIN_VALUE. Paragraph styles go
                                // into builder.w as entries rather than through builder.a.
                                val textAlign = when (alignment) {
                                    Layout.Alignment.ALIGN_NORMAL -> 5
                                    Layout.Alignment.ALIGN_CENTER -> 3
                                    Layout.Alignment.ALIGN_OPPOSITE -> 6
                                    else -> Int.MIN_VALUE
                                }
                                val paragraphStyle = H_2(textAlign, null, 510)
                                annotations.add(B1.e_2(null, start, end, 8, paragraphStyle))
                            } else if (span is B1.m_2) {
                                val tag = span.a
                                val annotation = span.b
                                annotations.add(B1.e_2(tag, start, end, X_2(annotation)))
                            } else if (span is BackgroundColorSpan) {
                                builder.a(
                                    U_2(
                                        0L, 0L, null, null, null, null, null, 0L, null, null, null,
                                        Color(span.backgroundColor).value.toLong(), null, null, 63487
                                    ), start, end
                                )
                            } else if (span is B1.q_2) {
                                // The indent is N1.o_2.c of the default size multiplied by level,
                                // keeping the default's bits under mask 0xff00000000; level 2, for
                                // example, gives twice the level-1 indent. Both the indent style
                                // and the span's a are added as entries over the same range.
                                val defaultSize = B1.p_2.a
                                val level = span.b
                                d6_2.b(defaultSize)
                                val indent = d6_2.g(N1.o_2.c(defaultSize) * level, defaultSize and 0xff00000000L)
                                val bullet = span.a
                                val indentStyle = H_2(0, r_2(indent, indent), 503)
                                annotations.add(B1.e_2(null, start, end, 8, indentStyle))
                                annotations.add(B1.e_2(null, start, end, 8, bullet))
                            } else if (span is ForegroundColorSpan) {
                                builder.a(
                                    U_2(
                                        Color(span.foregroundColor).value.toLong(), 0L,
                                        null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534
                                    ), start, end
                                )
                            } else if (span is RelativeSizeSpan) {
                                // sizeChange, for example 1.5, is passed to d6_2.g with a constant
                                // second argument, and the result fills the second U_2 argument.
                                builder.a(
                                    U_2(
                                        0L, d6_2.g(span.sizeChange, 8589934592L),
                                        null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65533
                                    ), start, end
                                )
                            } else if (span is StrikethroughSpan) {
                                // Strikethrough and underline share the trailing 61439 and differ
                                // only in passing M1.l_2.d versus M1.l_2.c.
                                builder.a(
                                    U_2(
                                        0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L,
                                        M1.l_2.d, null, 61439
                                    ), start, end
                                )
                            } else if (span is StyleSpan) {
                                // StyleSpan styles follow Typeface constants: 1 (BOLD) passes
                                // F1.w_2.Q, 2 (ITALIC) passes F1.q_2(1), and 3 (BOLD_ITALIC)
                                // passes both, each with its own trailing integer.
                                val style = span.style
                                val spanStyle = when (style) {
                                    1 -> U_2(
                                        0L, 0L, F1.w_2.Q, null, null, null, null, 0L, null, null, null, 0L,
                                        null, null, 65531
                                    )
                                    2 -> U_2(
                                        0L, 0L, null, F1.q_2(1), null, null, null, 0L, null, null,
                                        null, 0L, null, null, 65527
                                    )
                                    3 -> U_2(
                                        0L, 0L, F1.w_2.Q, F1.q_2(1), null, null, null, 0L,
                                        null, null, null, 0L, null, null, 65523
                                    )
                                    else -> null
                                }
                                // Any style outside 1 to 3, such as Typeface.NORMAL (0), produces
                                // no span.
                                if (spanStyle != null) {
                                    builder.a(spanStyle, start, end)
                                }
                            } else if (span is SubscriptSpan) {
                                // Subscript and superscript share the same U_2 slot and trailing
                                // 65279, with -0.5f and 0.5f respectively through M1.a_2.
                                builder.a(
                                    U_2(
                                        0L, 0L, null, null, null, null, null, 0L, M1.a_2(-0.5f), null,
                                        null, 0L, null, null, 65279
                                    ), start, end
                                )
                            } else if (span is SuperscriptSpan) {
                                builder.a(
                                    U_2(
                                        0L, 0L, null, null, null, null, null, 0L, M1.a_2(0.5f), null,
                                        null, 0L, null, null, 65279
                                    ), start, end
                                )
                            } else if (span is TypefaceSpan) {
                                // The four generic family names map to fixed F1.j entries, and any
                                // other non-empty name is resolved through Typeface.create with
                                // style 0. A null or empty name, or one that resolves only to the
                                // default face, leaves fontFamily null, but a span is still added.
                                val family = span.family
                                val fontFamily: F1.j? = if (family == "cursive") {
                                    F1.j.y
                                } else if (family == "monospace") {
                                    F1.j.x
                                } else if (family == "sans-serif") {
                                    F1.j.v
                                } else if (family == "serif") {
                                    F1.j.w
                                } else {
                                    val customFamily = span.family
                                    if (customFamily != null && customFamily.length != 0) {
                                        var typeface: Typeface? = Typeface.create(customFamily, 0)
                                        val defaultTypeface = Typeface.DEFAULT
                                        // The system falls back to the default typeface for unknown families
                                        if (typeface == defaultTypeface
                                            || typeface == Typeface.create(defaultTypeface, 0)
                                        ) {
                                            typeface = null
                                        }
                                        if (typeface != null) {
                                            val loader = A9.h_2(typeface, 17)
                                            F1.z(loader)
                                        } else {
                                            null
                                        }
                                    } else {
                                        null
                                    }
                                }
                                builder.a(
                                    U_2(
                                        0L, 0L, null, null, null, fontFamily, null, 0L, null, null, null, 0L, null,
                                        null, 65503
                                    ), start, end
                                )
                            } else if (span is UnderlineSpan) {
                                builder.a(
                                    U_2(
                                        0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L,
                                        M1.l_2.c, null, 61439
                                    ), start, end
                                )
                            } else if (span is URLSpan) {
                                // A URLSpan with a null url adds nothing; otherwise the url
                                // becomes a B1.y_2 entry over the span's range.
                                val url = span.url
                                if (url != null) {
                                    val link = B1.y_2(url, null)
                                    annotations.add(B1.e_2(null, start, end, 8, link))
                                }
                            }
                        }
                    }
                    // builder.i is called only after every span has been applied. The text is
                    // drawn with the Q0_2.a colour at 0.7 alpha and M1.k(3).
                    val description = builder.i()
                    val bodyStyle = (impl.k(F8_2.a) as D8_2).k
                    val bodyColor = v_2.b(0.7f, (impl.k(Q0_2.a) as v_2).a)
                    j8_2.c(
                        description, androidx.compose.foundation.layout.c_2.d(base, 1.0f), bodyColor, null, 0L, null, 0L,
                        M1.k(3), 0L, 0, false, 0, 0, null, null, bodyStyle, impl, 48, 0, 261112
                    )
                    val gap = 8f
                    // The field row holds the name field, a "#" separator and an 80-wide tag
                    // field, spaced by 8 and aligned with R0.c_2.l.
                    val fieldRowPolicy = u0_2.a(h0.j.g(gap), R0.c_2.l, impl, 54)
                    val fieldRowHash = impl.P
                    val fieldRowLocals = impl.m()
                    val fieldRowMaterialized = R0.a_2.c(impl, base)
                    val rowFactory = q1.k.b
                    impl.c0()
                    if (impl.O) {
                        impl.l(rowFactory)
                    } else {
                        impl.m0()
                    }
                    val setPolicy = q1.k.g
                    F0.b_2.q(impl, fieldRowPolicy, setPolicy)
                    val setLocals = q1.k.f
                    F0.b_2.q(impl, fieldRowLocals, setLocals)
                    val setHash = q1.k.j_2
                    if (impl.O || impl.M() != fieldRowHash) {
                        G_2.q(fieldRowHash, impl, fieldRowHash, setHash)
                    }
                    val setModifier = q1.k.d
                    F0.b_2.q(impl, fieldRowMaterialized, setModifier)
                    val name = nameState.value as String
                    val nameOptions = I0_2.a(1, 6, 115)
                    // hasError is true for any non-null error string, including an empty one.
                    val hasError = (errorState.value as String?) != null
                    if (!(1.0f > 0.0)) {
                        i0.a_2.a("invalid weight; must be greater than zero")
                    }
                    // LayoutWeightElement with weight 1 and fill true lets the name field take
                    // whatever width remains after the separator and the tag field.
                    val weight = LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true)
                    // Each field's change lambda is keyed only on its own state; B6.s_2 is built
                    // with 19 for the name and 20 for the tag.
                    val nameChanged = impl.g(nameState)
                    var onNameChange = impl.M()
                    if (nameChanged || onNameChange === empty) {
                        onNameChange = B6.s_2(nameState, 19)
                        impl.j0(onNameChange)
                    }
                    // The lambda from A0.o_2 built on errorState is wrapped by N0.u_2.d, and
                    // hasError is passed in the same call.
                    e8_2.a(
                        name, onNameChange as Function1<*, *>, weight, false, false, null, m6.b_2.b, null, null,
                        N0.u_2.d(-1075376913, A0.o_2(errorState, 23), impl), hasError, null, nameOptions, null, true, 0, 0, null,
                        null, impl, 1572864, 12583296, 8212408
                    )
                    // The separator receives 36f in the last padding position of a_2.p, together
                    // with 7.
                    j8_2.b(
                        "#", androidx.compose.foundation.layout.a_2.p(base, 0.0f, 0.0f, 0.0f, 36f, 7), 0L, null, 0L,
                        null, null, null, 0L, null, 0L, 0, false, 0, 0, null, impl, 54, 0, 262140
                    )
                    val tag = tagState.value as String
                    val tagModifier = androidx.compose.foundation.layout.c_2.s(base, 80f)
                    val tagOptions = I0_2.a(3, 7, 115)
                    val tagChanged = impl.g(tagState)
                    var onTagChange = impl.M()
                    if (tagChanged || onTagChange === empty) {
                        onTagChange = B6.s_2(tagState, 20)
                        impl.j0(onTagChange)
                    }
                    e8_2.a(
                        tag, onTagChange as Function1<*, *>, tagModifier, false, false, null, m6.b_2.c, null, null, m6.b_2.d, false,
                        null, tagOptions, null, true, 0, 0, null, null, impl, 1573248, 12583296, 8220600
                    )
                    // Closes the field row. The button row below reuses its factory and setters.
                    impl.p(true)
                    val buttonArrangement = h0.j.h(gap, centerHorizontally)
                    val buttonRowModifier = androidx.compose.foundation.layout.c_2.d(base, 1.0f)
                    val buttonRowPolicy = u0_2.a(buttonArrangement, rowAlignment, impl, 54)
                    val buttonRowHash = impl.P
                    val buttonRowLocals = impl.m()
                    val buttonRowMaterialized = R0.a_2.c(impl, buttonRowModifier)
                    impl.c0()
                    if (impl.O) {
                        impl.l(rowFactory)
                    } else {
                        impl.m0()
                    }
                    F0.b_2.q(impl, buttonRowPolicy, setPolicy)
                    F0.b_2.q(impl, buttonRowLocals, setLocals)
                    if (impl.O || impl.M() != buttonRowHash) {
                        G_2.q(buttonRowHash, impl, buttonRowHash, setHash)
                    }
                    F0.b_2.q(impl, buttonRowMaterialized, setModifier)
                    // The secondary action captures navigator, platformService, context and both
                    // text states, and all five are its keys.
                    val secondaryChanged = impl.i(navigator) or impl.i(platformService) or impl.i(context) or impl.g(nameState) or impl.g(tagState)
                    var onSecondaryAction = impl.M()
                    if (secondaryChanged || onSecondaryAction === empty) {
                        val created = B5.a_2(navigator, platformService, context, nameState, tagState)
                        impl.j0(created)
                        onSecondaryAction = created
                    }
                    w5_2.s(onSecondaryAction as Function0<*>, null, false, null, null, null, m6.b_2.e, impl, 805306368, 510)
                    // Confirm captures navigator and all four states, and is rebuilt when any of
                    // these five changes.
                    val confirmChanged = impl.i(navigator) or impl.g(nameState) or impl.g(tagState) or impl.g(errorState) or impl.g(extraState)
                    var onConfirm = impl.M()
                    if (confirmChanged || onConfirm === empty) {
                        val created = B5.a_2(navigator, nameState, tagState, errorState, extraState, 6)
                        impl.j0(created)
                        onConfirm = created
                    }
                    // Confirm is enabled only when both name and tag contain a non-whitespace
                    // character. For example, name "abc" with tag "  " disables it, while "abc"
                    // with "0001" enables it. errorState plays no part in this check.
                    w5_2.b(
                        onConfirm as Function0<*>, null,
                        !(nameState.value as String).isBlank()
                            && !(tagState.value as String).isBlank(), null, null, null, null, null, m6.b_2.f,
                        impl, 805306368, 506
                    )
                    // These two calls close the button row and then the outer column.
                    impl.p(true)
                    impl.p(true)
                } else {
                    impl.S()
                }
                return Unit
            }
            // Both helpers receive the raw arguments, cast p2 themselves and have no impl.S()
            // path.
            3 -> return renderGradientPlaceholder(p1, p2, p3)
            4 -> return renderCategoryTabs(p1, p2, p3)
            else -> {
                // Body for id 5 and any other unlisted id: two items, each with its own cached
                // action.
                val navigator = controller as F_2
                val context = source as Context
                val targetId = label as String
                val targetName = subject as String
                val targetText = auxiliary as String
                val launcher = handler as d.i_2
                val expandedState = state as h0_2
                val changed = p3 as Int
                val impl = p2 as s_2
                if (impl.P(changed and 1, (changed and 0x11) != 16)) {
                    // The first action also captures expandedState, but expandedState is not among
                    // its keys.
                    val firstChanged = impl.i(navigator) or impl.i(context) or impl.g(targetId) or impl.g(targetName) or impl.g(targetText)
                    var onFirstItem = impl.M()
                    if (firstChanged || onFirstItem === empty) {
                        onFirstItem = b_2(expandedState, navigator, context, targetId, targetName, targetText)
                        impl.j0(onFirstItem)
                    }
                    A0.s_2.b(z5.e_2.a, onFirstItem as Function0<*>, null, null, false, null, null, impl, 6, 508)
                    // The second action is keyed on navigator, targetText and launcher; it
                    // captures expandedState but neither targetId nor targetName.
                    val secondChanged = impl.i(navigator) or impl.g(targetText) or impl.i(launcher)
                    var onSecondItem = impl.M()
                    if (secondChanged || onSecondItem === empty) {
                        onSecondItem = Y3_2(15, expandedState, navigator, launcher, targetText)
                        impl.j0(onSecondItem)
                    }
                    A0.s_2.b(z5.e_2.b, onSecondItem as Function0<*>, null, null, false, null, null, impl, 6, 508)
                } else {
                    impl.S()
                }
                return Unit
            }
        }
    }
}
