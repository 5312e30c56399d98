/*
 * Builds a screen's content from ProfileViewModel state, choosing the body by kind. Kind 0 builds
 * the main layout, and it nests kinds 1 to 3 and the else body by wrapping new
 * StatusContentLambda(state, n) instances with N0.u_2.d. Edits and clicks go through
 * ProfileInputLambda and ProfileActionLambda instances that are cached on the composer. Every
 * layout node is emitted with the same call sequence: c0, then l or m0, then four setters. Each
 * node is closed by p(true), so opens and closes must stay paired. Any kind other than 0 to 3
 * falls to the else body.
 */
package app.settings

import A0.D8_2
import A0.F8_2
import A0.h5_2
import A0.j8_2
import A0.q5_2
import A0.w5_2

import androidx.compose.material3.ColorScheme
import A0.ColorSchemeKt

import components.UserCard
import app.ratelimit.AppState
import app.data.TextState
import app.data.User
import fields.ValueField

import app.brand.O5

/**
 * One class serves five bodies. The instance's kind is fixed at construction, and kind 0 creates
 * the other bodies with the same state, so every part reads the same ProfileViewModel.
 */
class StatusContentLambda(
    @JvmField
    val state: ProfileViewModel,
    @JvmField
    val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * The three arguments arrive untyped and are cast per kind. Only kind 0 reads p1, as h0.n0_2
     * padding values. All kinds read p2 as the composer. Only kinds 0 and 3 read p3, as an Int
     * flag set. A wrong type fails with ClassCastException, and every branch returns Unit.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? {
        // These three values are read once per call and shared by all branches. The value in empty
        // is compared by identity against slot reads to decide whether a callback must be created.
        // The value in modifier is the base that every modifier chain here starts from.
        val startAlignment = R0.c_2.m
        val empty = F0.m_2.a
        val modifier = R0.p_2.c
        return when (kind) {
            0 -> {
                val paddingValues = p1 as h0.n0_2
                val composer = p2 as F0.n_2
                var dirty = p3 as Int
                // The 6 bits of dirty are probed only when the caller left them clear. If
                // g(paddingValues) returns true, 4 is added; if it returns false, 2 is added. For
                // example, dirty 0 with g returning false becomes 2.
                if ((dirty and 6) == 0) {
                    dirty = dirty or if ((composer as F0.s_2).g(paddingValues)) 4 else 2
                }
                // Composing is skipped only when the masked bits equal exactly 18. For example,
                // dirty 2 gives 2 and 0x13 = 2, so shouldCompose is true. Dirty 18 gives 18 and
                // 0x13 = 18, so it is false; since 18 and 6 is 2, g was never probed either.
                val shouldCompose = (dirty and 0x13) != 18
                val composerImpl = composer as F0.s_2
                // P receives the lowest dirty bit together with shouldCompose. When P returns
                // false, nothing below is emitted and the else branch runs.
                if (composerImpl.P(dirty and 1, shouldCompose)) {
                    // Outer box filling the scaffold content area
                    val boxModifier = h0.b_2.g(androidx.compose.foundation.layout.a_2.k(modifier, paddingValues))
                    // The box node is set up in a fixed order. First the measure policy, then the
                    // locals. The key hash is set only when O is true or when M() differs from
                    // boxKeyHash. The node modifier comes last. The column, the form and both kind
                    // 3 columns repeat this exact sequence.
                    val boxPolicy = h0.p_2.d(R0.c_2.a, false)
                    val boxKeyHash = composerImpl.P
                    val boxLocals = composerImpl.m()
                    val boxNodeModifier = R0.a_2.c(composerImpl, boxModifier)
                    val constructor = q1.k.b
                    // c0 is followed by l(constructor) when O is true and by m0() otherwise, and
                    // this happens before any setter runs.
                    composerImpl.c0()
                    if (composerImpl.O) {
                        composerImpl.l(constructor)
                    } else {
                        composerImpl.m0()
                    }
                    val setMeasurePolicy = q1.k.g
                    F0.b_2.q(composerImpl, boxPolicy, setMeasurePolicy)
                    val setLocals = q1.k.f
                    F0.b_2.q(composerImpl, boxLocals, setLocals)
                    val setKeyHash = q1.k.j_2
                    if (composerImpl.O || composerImpl.M() != boxKeyHash) {
                        V.G_2.q(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
                    }
                    val setModifier = q1.k.d
                    F0.b_2.q(composerImpl, boxNodeModifier, setModifier)
                    // scrollState is obtained even when the column does not scroll, so the same
                    // calls happen whichever value isUploading holds.
                    val scrollState = q8.w_2.a(composerImpl)
                    val fillMaxSize = androidx.compose.foundation.layout.c_2.c
                    // The local names do not match the fields they read. profileState holds
                    // state.isUploading, and errorState holds state.backgroundUrl, whose value is
                    // cast to TextState everywhere below.
                    val profileState = state.isUploading
                    val errorState = state.backgroundUrl
                    // The column only scrolls while the form is shown
                    val columnModifier =
                        fillMaxSize.then(
                            if (profileState.value as Boolean) {
                                modifier
                            } else {
                                q8.w_2.c(modifier, scrollState, false, 14)
                            },
                        )
                    // The arrangement and the alignment both switch on isUploading. True picks
                    // h0.j.e and R0.c_2.n; false picks h0.j.c and startAlignment. Each read is
                    // cast with as Boolean, so the value must be a non-null Boolean.
                    val columnPolicy =
                        h0.v_2.a(
                            if (profileState.value as Boolean) h0.j.e else h0.j.c,
                            if (profileState.value as Boolean) R0.c_2.n else startAlignment,
                            composerImpl,
                            0,
                        )
                    val columnKeyHash = composerImpl.P
                    val columnLocals = composerImpl.m()
                    val columnNodeModifier = R0.a_2.c(composerImpl, columnModifier)
                    composerImpl.c0()
                    if (composerImpl.O) {
                        composerImpl.l(constructor)
                    } else {
                        composerImpl.m0()
                    }
                    F0.b_2.q(composerImpl, columnPolicy, setMeasurePolicy)
                    F0.b_2.q(composerImpl, columnLocals, setLocals)
                    if (composerImpl.O || composerImpl.M() != columnKeyHash) {
                        V.G_2.q(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                    }
                    F0.b_2.q(composerImpl, columnNodeModifier, setModifier)
                    // When isUploading is true, the column holds only the q5_2.a call with a 48f
                    // size. Otherwise it holds the user card, three b_2.d sections, the nested
                    // h0.N_2.b content and the form.
                    if (profileState.value as Boolean) {
                        composerImpl.Y(1726213425)
                        q5_2.a(
                            androidx.compose.foundation.layout.c_2.o(modifier, 48f),
                            0L,
                            0.0f,
                            0L,
                            0,
                            0.0f,
                            composerImpl,
                            6,
                            62,
                        )
                        composerImpl.p(false)
                    } else {
                        composerImpl.Y(1726583441)
                        // The current user is looked up in AppState.users by currentUserKey. A
                        // missing entry skips UserCard but still renders the rest of the column.
                        // Each case opens its own Y key, 1726453643 or 1726453644, and closes it
                        // with p(false).
                        val user = AppState.users[AppState.currentUserKey] as User?
                        if (user == null) {
                            composerImpl.Y(1726453643)
                            composerImpl.p(false)
                        } else {
                            composerImpl.Y(1726453644)
                            // UserCard receives the TextState held in backgroundUrl, plus
                            // avatarUrl and backgroundState converted with toString(). Each of
                            // those two is null when its value is null.
                            UserCard.show(
                                user,
                                errorState.value as TextState?,
                                state.avatarUrl.value?.toString(),
                                state.backgroundState.value?.toString(),
                                false,
                                composerImpl,
                                0,
                                16,
                            )
                            composerImpl.p(false)
                        }
                        // Each b_2.d call takes a Boolean flag and a body wrapped by N0.u_2.d.
                        // Here the kind 1 body gets true only while progressState is above 0.0f,
                        // so zero and negative values give false.
                        androidx.compose.animation.b_2.d(
                            state.progressState.floatValue > 0.0f,
                            null,
                            null,
                            null,
                            null,
                            N0.u_2.d(682348384, StatusContentLambda(state, 1), composerImpl),
                            composerImpl,
                            1572870,
                            30,
                        )
                        // The kind 2 body gets true only while statusState holds a non-null
                        // String.
                        androidx.compose.animation.b_2.d(
                            state.statusState.value as String? != null,
                            null,
                            null,
                            null,
                            null,
                            N0.u_2.d(-228420585, StatusContentLambda(state, 2), composerImpl),
                            composerImpl,
                            1572870,
                            30,
                        )
                        // h0.N_2.b receives h0.j.g(10f) and the kind 3 body, which lays out the
                        // two labelled ValueField columns.
                        h0.N_2.b(
                            null,
                            h0.j.g(10f),
                            null,
                            null,
                            0,
                            0,
                            N0.u_2.d(1815593581, StatusContentLambda(state, 3), composerImpl),
                            composerImpl,
                            1572912,
                            61,
                        )
                        // Form column with the text field and the confirm button
                        val padding = 20f
                        val formModifier =
                            androidx.compose.foundation.layout.a_2.o(modifier, padding, 0f, padding, padding)
                        val formPolicy = h0.v_2.a(h0.j.c, startAlignment, composerImpl, 0)
                        val formKeyHash = composerImpl.P
                        val formLocals = composerImpl.m()
                        val formNodeModifier = R0.a_2.c(composerImpl, formModifier)
                        composerImpl.c0()
                        if (composerImpl.O) {
                            composerImpl.l(constructor)
                        } else {
                            composerImpl.m0()
                        }
                        F0.b_2.q(composerImpl, formPolicy, setMeasurePolicy)
                        F0.b_2.q(composerImpl, formLocals, setLocals)
                        if (composerImpl.O || composerImpl.M() != formKeyHash) {
                            V.G_2.q(formKeyHash, composerImpl, formKeyHash, setKeyHash)
                        }
                        F0.b_2.q(composerImpl, formNodeModifier, setModifier)
                        // The field shows the TextState's text, or an empty string when
                        // backgroundUrl holds null.
                        val fieldText = (errorState.value as TextState?)?.text ?: ""
                        val fieldModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
                        // A new ProfileInputLambda(state, 2) is created and stored with j0 only in
                        // two cases: when i(state) returns true, or when M() still returns the
                        // empty marker. Otherwise the stored instance is reused, so recomposition
                        // does not allocate a new callback. The same guard protects every callback
                        // below.
                        val fieldChanged = composerImpl.i(state)
                        var onTextChange = composerImpl.M()
                        if (fieldChanged || onTextChange === empty) {
                            onTextChange = ProfileInputLambda(state, 2)
                            composerImpl.j0(onTextChange)
                        }
                        h5_2.a(
                            fieldText,
                            onTextChange as Function1<String, Unit>,
                            fieldModifier,
                            false,
                            null,
                            ProfileScreenSingletons.textFieldLabel,
                            null,
                            null,
                            null,
                            null,
                            false,
                            0,
                            0,
                            null,
                            null,
                            composerImpl,
                            1573248,
                            0,
                            8388536,
                        )
                        // The else body shows the text of state.errorState, and it gets true only
                        // while that field holds a non-null String. This is not the local
                        // errorState, which holds backgroundUrl.
                        androidx.compose.animation.b_2.d(
                            state.errorState.value as String? != null,
                            null,
                            null,
                            null,
                            null,
                            N0.u_2.d(-1905827626, StatusContentLambda(state, 4), composerImpl),
                            composerImpl,
                            1572870,
                            30,
                        )
                        h0.b_2.b(composerImpl, androidx.compose.foundation.layout.c_2.f(modifier, 8f))
                        // The button is enabled only when the edited text differs from the original
                        val editedText = (errorState.value as TextState?)?.text
                        val originalText = (state.originalState.value as TextState?)?.text
                        // The comparison is null-aware. Both texts null gives false. A null edited
                        // text against a non-null original gives true, and so does "abc" against
                        // "abd".
                        val textChanged = editedText != originalText
                        val buttonModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
                        val buttonChanged = composerImpl.i(state)
                        var onButtonClick = composerImpl.M()
                        if (buttonChanged || onButtonClick === empty) {
                            onButtonClick = ProfileActionLambda(state, 3)
                            composerImpl.j0(onButtonClick)
                        }
                        // The click callback is ProfileActionLambda(state, 3), cached the same way
                        // as the field's callback. textChanged is passed as the third argument.
                        w5_2.s(
                            onButtonClick as Function0<Unit>,
                            buttonModifier,
                            textChanged,
                            null,
                            null,
                            null,
                            ProfileScreenSingletons.saveButtonContent,
                            composerImpl,
                            805306416,
                            504,
                        )
                        // p(true) closes the form node, and p(false) then matches the
                        // Y(1726583441) call made when isUploading was false.
                        composerImpl.p(true)
                        composerImpl.p(false)
                    }
                    // These two p(true) calls close the column and then the box, in reverse of the
                    // order they were opened.
                    composerImpl.p(true)
                    composerImpl.p(true)
                } else {
                    // S() runs in place of all emission when P returned false.
                    composerImpl.S()
                }
                Unit
            }

            // Kind 1 ignores p1 and p3 and has no skip check. Its q5_2.b call gets a
            // Function0<Float> from ProfileActionLambda(state, 2), cached on i(state) and the
            // empty marker.
            1 -> {
                val composerImpl = p2 as F0.s_2
                val changed = composerImpl.i(state)
                var progress = composerImpl.M()
                if (changed || progress === empty) {
                    progress = ProfileActionLambda(state, 2)
                    composerImpl.j0(progress)
                }
                val padding = 20f
                // The modifier chain starts from c_2.c, not from the base modifier. It adds 20f on
                // three sides and 0f as the last value.
                q5_2.b(
                    progress as Function0<Float>,
                    androidx.compose.foundation.layout.a_2.o(
                        androidx.compose.foundation.layout.c_2.c,
                        padding,
                        padding,
                        padding,
                        0f,
                    ),
                    0L,
                    0L,
                    0,
                    0.0f,
                    null,
                    composerImpl,
                    0,
                )
                Unit
            }

            2 -> {
                val composer = p2 as F0.n_2
                // Kind 2 falls back to an empty string when statusState is null.
                val errMsg = state.statusState.value as String? ?: ""
                val typography = F8_2.a
                val composerImpl = composer as F0.s_2
                // The labelLarge style is copied with the current ColorScheme's error colour as
                // its first argument, so the text keeps the label style but uses the error colour.
                val style =
                    (composerImpl.k(typography) as D8_2).labelLarge.copy(
                        (composerImpl.k(ColorSchemeKt.getLocalColorScheme()) as ColorScheme).error,
                    )
                val padding = 20f
                j8_2.b(
                    errMsg,
                    androidx.compose.foundation.layout.a_2.o(modifier, padding, padding, padding, 0f),
                    0L,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    style,
                    composer,
                    0,
                    0,
                    131068,
                )
                Unit
            }

            // Kind 3 builds two columns. Each holds a label, a 10f h0.b_2.b gap and a ValueField.
            // Unlike kind 0, it tests the 0x11 mask.
            3 -> {
                val composer = p2 as F0.n_2
                val changed = p3 as Int
                // Example: changed 16 gives 16 and 0x11 = 16, so shouldCompose is false and S()
                // runs. Changed 0 or 1 gives a value other than 16, so the columns are composed.
                val shouldCompose = (changed and 0x11) != 16
                val forceFlag = changed and 1
                val composerImpl = composer as F0.s_2
                if (composerImpl.P(forceFlag, shouldCompose)) {
                    // First labelled value column
                    val padding = 20f
                    val firstModifier = androidx.compose.foundation.layout.a_2.o(modifier, padding, padding, padding, 0f)
                    val top = h0.j.c
                    val firstPolicy = h0.v_2.a(top, startAlignment, composerImpl, 0)
                    val firstKeyHash = composerImpl.P
                    val firstLocals = composerImpl.m()
                    val firstNodeModifier = R0.a_2.c(composerImpl, firstModifier)
                    val constructor = q1.k.b
                    composerImpl.c0()
                    if (composerImpl.O) {
                        composerImpl.l(constructor)
                    } else {
                        composerImpl.m0()
                    }
                    val setMeasurePolicy = q1.k.g
                    F0.b_2.q(composerImpl, firstPolicy, setMeasurePolicy)
                    val setLocals = q1.k.f
                    F0.b_2.q(composerImpl, firstLocals, setLocals)
                    val setKeyHash = q1.k.j_2
                    if (composerImpl.O || composerImpl.M() != firstKeyHash) {
                        V.G_2.q(firstKeyHash, composerImpl, firstKeyHash, setKeyHash)
                    }
                    val setModifier = q1.k.d
                    F0.b_2.q(composerImpl, firstNodeModifier, setModifier)
                    // The label comes from O5.c with a fixed id, and the second column uses a
                    // different id with the same call.
                    val firstLabel = O5.c(composerImpl, 2131952484)
                    val typography = F8_2.a
                    j8_2.b(
                        firstLabel,
                        null,
                        0L,
                        null,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        (composerImpl.k(typography) as D8_2).labelLarge,
                        composerImpl,
                        0,
                        0,
                        131070,
                    )
                    val gap = 10f
                    h0.b_2.b(composerImpl, androidx.compose.foundation.layout.c_2.f(modifier, gap))
                    // The first field shows state.avatarUrl and uses index 0 of ProfileInputLambda
                    // and ProfileActionLambda. The second field shows backgroundState and uses
                    // index 1 of each.
                    val nameValue = state.avatarUrl.value
                    val nameChangeChanged = composerImpl.i(state)
                    var onNameChange = composerImpl.M()
                    if (nameChangeChanged || onNameChange === empty) {
                        onNameChange = ProfileInputLambda(state, 0)
                        composerImpl.j0(onNameChange)
                    }
                    val nameActionChanged = composerImpl.i(state)
                    var onNameAction = composerImpl.M()
                    if (nameActionChanged || onNameAction === empty) {
                        onNameAction = ProfileActionLambda(state, 0)
                        composerImpl.j0(onNameAction)
                    }
                    // The fourth and fifth arguments are true here and false in the second
                    // ValueField call. The trailing integers also differ between the two calls.
                    ValueField.show(
                        nameValue,
                        null,
                        null,
                        true,
                        true,
                        onNameChange as Function1<Any?, Unit>,
                        onNameAction as Function0<Unit>,
                        false,
                        composerImpl,
                        1600512,
                        262,
                    )
                    // p(true) closes the first column before the second is opened, so the two
                    // columns sit side by side inside the h0.N_2.b content.
                    composerImpl.p(true)
                    // Second labelled value column
                    val secondModifier = androidx.compose.foundation.layout.a_2.l(modifier, padding)
                    // secondModifier uses a_2.l with a single 20f value, whereas the first column
                    // used a_2.o with four values, one of them 0f.
                    val secondPolicy = h0.v_2.a(top, startAlignment, composerImpl, 0)
                    val secondKeyHash = composerImpl.P
                    val secondLocals = composerImpl.m()
                    val secondNodeModifier = R0.a_2.c(composerImpl, secondModifier)
                    composerImpl.c0()
                    if (composerImpl.O) {
                        composerImpl.l(constructor)
                    } else {
                        composerImpl.m0()
                    }
                    F0.b_2.q(composerImpl, secondPolicy, setMeasurePolicy)
                    F0.b_2.q(composerImpl, secondLocals, setLocals)
                    if (composerImpl.O || composerImpl.M() != secondKeyHash) {
                        V.G_2.q(secondKeyHash, composerImpl, secondKeyHash, setKeyHash)
                    }
                    F0.b_2.q(composerImpl, secondNodeModifier, setModifier)
                    j8_2.b(
                        O5.c(composerImpl, 2131952483),
                        null,
                        0L,
                        null,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        (composerImpl.k(typography) as D8_2).labelLarge,
                        composerImpl,
                        0,
                        0,
                        131070,
                    )
                    h0.b_2.b(composerImpl, androidx.compose.foundation.layout.c_2.f(modifier, gap))
                    val saltValue = state.backgroundState.value
                    val saltChangeChanged = composerImpl.i(state)
                    var onSaltChange = composerImpl.M()
                    if (saltChangeChanged || onSaltChange === empty) {
                        onSaltChange = ProfileInputLambda(state, 1)
                        composerImpl.j0(onSaltChange)
                    }
                    val saltActionChanged = composerImpl.i(state)
                    var onSaltAction = composerImpl.M()
                    if (saltActionChanged || onSaltAction === empty) {
                        onSaltAction = ProfileActionLambda(state, 1)
                        composerImpl.j0(onSaltAction)
                    }
                    ValueField.show(
                        saltValue,
                        null,
                        null,
                        false,
                        false,
                        onSaltChange as Function1<Any?, Unit>,
                        onSaltAction as Function0<Unit>,
                        false,
                        composerImpl,
                        1572864,
                        286,
                    )
                    // Closes the second column, the last node opened in kind 3.
                    composerImpl.p(true)
                } else {
                    composerImpl.S()
                }
                Unit
            }

            else -> {
                // The else body runs for kind 4 and for any value outside 0 to 3, and it has no
                // skip check. It places an 8f h0.b_2.b before the text.
                val composer = p2 as F0.n_2
                h0.b_2.b(composer, androidx.compose.foundation.layout.c_2.f(modifier, 8f))
                // Shows state.errorState, or an empty string when it is null, with the same
                // error-coloured labelLarge style as kind 2.
                val expiryText = state.errorState.value as String? ?: ""
                val typography = F8_2.a
                val composerImpl = composer as F0.s_2
                val style =
                    (composerImpl.k(typography) as D8_2).labelLarge.copy(
                        (composerImpl.k(ColorSchemeKt.getLocalColorScheme()) as ColorScheme).error,
                    )
                val padding = 20f
                j8_2.b(
                    expiryText,
                    androidx.compose.foundation.layout.a_2.o(modifier, padding, padding, padding, 0f),
                    0L,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    style,
                    composer,
                    0,
                    0,
                    131068,
                )
                Unit
            }
        }
    }
}
