// Stands in for the Compose runtime's ComposerImpl under its minified member names: each member hands the call on
// to the real composer that F0.n_2 holds (see ../shared/minified-names.md for what each name is).
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package F0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.ScopeUpdateScope
import java.util.WeakHashMap

class s_2 private constructor(real: Composer) : app.state.ComposerImpl(real) {
    /** inserting */
    val O: Boolean get() = real.inserting

    /** compoundKeyHash */
    val P: Int get() = real.compoundKeyHash

    /** shouldExecute, its arguments reversed */
    fun P(bit: Int, valid: Boolean): Boolean = real.shouldExecute(valid, bit)

    fun S() = real.skipToGroupEnd()

    fun M(): Any? = real.rememberedValue()

    fun j0(value: Any?) = real.updateRememberedValue(value)

    fun i(value: Any?): Boolean = real.changedInstance(value)

    fun g(value: Any?): Boolean = real.changed(value)

    fun h(value: Boolean): Boolean = real.changed(value)

    fun e(value: Int): Boolean = real.changed(value)

    fun d(value: Float): Boolean = real.changed(value)

    fun f(value: Long): Boolean = real.changed(value)

    fun <T> k(local: CompositionLocal<T>): T = real.consume(local)

    fun m(): CompositionLocalMap = real.currentCompositionLocalMap

    fun Y(key: Int) = real.startReplaceGroup(key)

    fun Z(key: Int) = real.startReplaceableGroup(key)

    fun t() = real.endReplaceGroup()

    /** Ends a node (true) or a group (false). */
    fun p(isNode: Boolean) = if (isNode) real.endNode() else real.endReplaceGroup()

    fun a0(key: Int): s_2 = wrap(real.startRestartGroup(key))

    fun u(): RestartScope? = real.endRestartGroup()?.let(::RestartScope)

    fun c0() = real.startReusableNode()

    fun <T> l(factory: () -> T) = real.createNode(factory)

    fun m0() = real.useNode()

    fun U() = real.startDefaults()

    fun A(): Boolean = real.defaultsInvalid

    fun q() = real.endDefaults()

    /** The scope that endRestartGroup hands back; setting d sets the block that recomposes it. */
    class RestartScope(private val scope: ScopeUpdateScope) {
        var d: Function2<Any?, Any?, Any?>? = null
            set(block) {
                field = block
                if (block != null) scope.updateScope { composer, changed -> block.invoke(wrap(composer), changed) }
            }
    }

    companion object {
        private val wrappers = WeakHashMap<Composer, s_2>()

        /** The wrapper of a real composer, the same one each time. */
        @JvmStatic
        fun wrap(composer: Composer): s_2 = composer as? s_2 ?: synchronized(wrappers) {
            wrappers.getOrPut((composer as? n_2)?.real ?: composer) { s_2((composer as? n_2)?.real ?: composer) }
        }
    }
}
