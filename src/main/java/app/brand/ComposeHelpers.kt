/*
 * Wires a selectable content panel into Compose and adds small standalone helpers. ObservedContent
 * owns the nullable selection and hands it, with a setter callback, to ContentPanel. ContentPanel
 * keeps one remembered controller, refreshes its fields on every composition, feeds it the current
 * selection and wraps the content in a chain of input modifiers driven by that controller. The
 * remaining functions format bytes as hex, widen serialized int arrays to longs, and do offset and
 * containment checks on node objects, which descendToLeaf uses to walk down to the innermost node.
 */
package app.brand

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import java.io.Serializable

@Composable
fun ObservedContent(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    // The selection is hoisted here, and ContentPanel changes it only through onSelect, which
    // writes back into this state.
    var selection by remember { mutableStateOf<x0.t_2?>(null) }
    ContentPanel(
        modifier = modifier,
        channelSelection = selection,
        onSelect = { selection = it },
        content = content,
    )
}

@Composable
fun ContentPanel(
    modifier: Modifier,
    channelSelection: x0.t_2?,
    onSelect: (x0.t_2?) -> Unit,
    content: @Composable () -> Unit,
) {
    // rememberSaveable with the given saver lets this state be restored after the composable is
    // recreated, not just across recompositions.
    val state = rememberSaveable(saver = x0.t0_2.l, init = x0.D_2.v)
    // The controller is created once per composition slot, but the assignments below run on every
    // recomposition. This keeps its composition-local values and the latest onSelect current.
    val controller = remember { x0.l0_2(state) }
    val focusManager = r1.s0_2.f.current
    val coroutineScope = rememberCoroutineScope()
    controller.e = r1.s0_2.l.current
    controller.f = remember(coroutineScope, focusManager) { x0.y_2(0, coroutineScope, focusManager) }
    controller.g = r1.s0_2.q.current
    controller.d = x0.y_2(1, controller, onSelect)
    // This runs after the callbacks above are assigned, so the controller sees the current
    // selection together with the current onSelect.
    controller.m(channelSelection)
    val pointerHandler = x0.A_2(controller, 3)
    val inputModifier = androidx.compose.ui.input.key.a_2.a(
        k1.E_2.a(
            androidx.compose.foundation.a_2.d(
                androidx.compose.ui.focus.a_2.b(
                    androidx.compose.ui.focus.a_2.a(
                        androidx.compose.ui.layout.a_2.d(
                            k1.E_2.a(Modifier, Unit, q0.t0_2(2, controller, pointerHandler)),
                            x0.C_2(controller, 4),
                        ),
                        controller.h,
                    ),
                    x0.C_2(controller, 5),
                ),
                true,
                null,
            ),
            8675309,
            c0.e_2(1, x0.C_2(controller, 6)),
        ),
        x0.C_2(controller, 7),
    )
    // This starts as the empty Modifier, so the final chain stays unchanged unless both conditions
    // below hold.
    var contextModifier: Modifier = Modifier
    // Extra modifier only while a non-collapsed selection exists and the flag is on
    if (controller.d() != null && controller.g()) {
        val current = controller.e()
        if ((current != null && current.a != current.b) && Z.l0_2.a()) {
            contextModifier = R0.a_2.a(contextModifier, r1.E0_2.a, Eb.i_2(controller, 12))
        }
    }
    // The input modifier chain is applied before the optional context modifier, and both come
    // after the caller's modifier.
    PanelLayout(modifier.then(inputModifier.then(contextModifier))) {
        x0.B_2(controller, state, content).invoke(currentComposer, 0)
    }
    // The effect object is remembered per controller, so the effect is disposed and restarted only
    // when the controller instance changes.
    DisposableEffect(controller, remember(controller) { x0.C_2(controller, 0) })
}

/**
 * Each byte becomes two lowercase hex digits, and a negative byte is formatted as its unsigned
 * value. For example, bytes 0x0a and -1 give "0aff". The builder is presized to two characters per
 * byte.
 */
fun toHexString(bs: ByteArray): String {
    val sb = StringBuilder(bs.size * 2)
    for (b in bs) {
        sb.append(String.format("%02x", b))
    }
    return sb.toString()
}

/**
 * An IntArray is copied element by element into a new LongArray, for example [1, -2] becomes [1L,
 * -2L]. A LongArray is returned as the same instance. Null and every other type give null.
 */
fun toLongArray(serializable: Serializable?): LongArray? {
    if (serializable is IntArray) {
        return LongArray(serializable.size).also { result ->
            for (i in serializable.indices) {
                result[i] = serializable[i].toLong()
            }
        }
    }
    if (serializable is LongArray) {
        return serializable
    }
    return null
}

/**
 * Caps the node's d at the text length, so d = 10 with a 4-character text gives 4. Any node that
 * is not an mc.d_2 fails the cast with ClassCastException.
 */
fun clampedStart(node: mc.e_2, text: CharSequence): Int = minOf((node as mc.d_2).d, text.length)

fun textAfterStart(node: mc.e_2, text: CharSequence): CharSequence {
    // For d = 2 and "hello" this returns "llo". When d equals the length it returns an empty
    // subsequence, and when d is past the end it returns "".
    return if (text.length < (node as mc.d_2).d) "" else text.subSequence((node as mc.d_2).d, text.length)
}

fun isInside(node: mc.d_2, other: mc.e_2): Boolean {
    return (other as mc.d_2).h(node) && !node.c(node.b.size)
}

fun containsRange(node: mc.d_2, other: mc.e_2): Boolean {
    return node.h(other) && !node.c((other as mc.d_2).b.size)
}

/**
 * Precondition: pos.b must be -1, otherwise this throws before any traversal.
 */
fun descendToLeaf(pos: lc.c_2, node: mc.e_2): mc.d_2 {
    if (pos.b != -1) {
        throw Fa.g_2("", false)
    }
    var child = (node as mc.d_2).b(pos)
    val text = pos.d
    // Keep stepping into the next nested node until none applies
    while (true) {
        val start = clampedStart(child, text)
        val middle = pos.f(start + 1)
        val next = child.a(middle)
        if (next == null) {
            break
        }
        child = next
    }
    return child
}
