// Stands in for Haze's blur effect internals (internal to the library), minified: HazeEffectNode the node's state
// that the blur reads (n0 its dirty flags, t0 the noise factor, v0 the precision, G0 the mask, B0 the alpha);
// u_2 the node's render effect (a the node, b the effect last made); h_2 the radius, colour and tints resolved from
// the node, and (a) the cache of render effects; v_2 the parameters that key the cache, c_2 an entry, J_2 the cache;
// x_2.b makes a render effect: a blur of the radius, or none without one.
package ja

import androidx.compose.ui.graphics.BlurEffect
import androidx.compose.ui.graphics.TileMode

class HazeEffectNode {
    @JvmField var n0 = 0
    @JvmField var t0 = 0f
    @JvmField var v0 = 0f
    @JvmField var G0: Any? = null
    @JvmField var B0 = 1f
    @JvmField var blurRadius = 0f
    @JvmField var blurRadiusPx = 0f
    @JvmField var backgroundColor = 0L
    @JvmField var tints: List<Any> = emptyList()
}

class u_2(@JvmField val a: HazeEffectNode) {
    @JvmField var b: Y0.m_2? = null
}

object h_2 {
    @JvmField val a = lazy { J_2() }

    @JvmStatic fun a(node: HazeEffectNode) = node.blurRadius
    @JvmStatic fun c(node: HazeEffectNode) = node.blurRadiusPx
    @JvmStatic fun d(node: HazeEffectNode) = node.backgroundColor
    @JvmStatic fun e(node: HazeEffectNode) = node.tints
}

data class v_2(
    val blurRadiusPx: Float, val backgroundColor: Long, val blurRadius: Float, val noiseFactor: Float, val precision: Float,
    val tints: List<Any>, val alpha: Float, val mask: Any?, val tileMode: Int,
)

class c_2(@JvmField val a: Y0.m_2, @JvmField var b: Long)

class J_2 {
    @JvmField val b = LinkedHashMap<v_2, c_2>()

    fun a(key: v_2, effect: Y0.m_2) {
        b[key] = c_2(effect, System.currentTimeMillis())
    }
}

object x_2 {
    @JvmStatic
    fun b(node: HazeEffectNode, params: v_2): Y0.m_2? = if (params.blurRadiusPx > 0f) {
        BlurEffect(params.blurRadiusPx, params.blurRadiusPx, if (params.tileMode == 3) TileMode.Decal else TileMode.Clamp)
    } else {
        null
    }
}
