/*
 * Builds one function object with two jobs, chosen by the constructor used: drawing an
 * ImageZoomState's tiles into the scope it receives, or feeding frame times into a transition. The
 * kind set at construction picks the branch of invoke and the type its argument is cast to.
 */
package app.layout

import F0.s0_2
import Y.E0_2
import app.brand.intSizeOf
import kotlin.math.roundToLong

/**
 * Kind 0 draws the loaded tiles of an [ImageZoomState]; kind 1 advances an animation
 * by a frame time, scaled by [scale].
 */
class DrawAndDragLambda : Function1<Any?, Unit> {
    private val kind: Int
    private val target: Any?
    private val scale: Float

    constructor(state: ImageZoomState, scale: Float, density: N1.c_2) {
        this.kind = 0
        this.target = state
        this.scale = scale
    }

    constructor(transition: E0_2, scale: Float) {
        this.kind = 1
        this.target = transition
        this.scale = scale
    }

    override fun invoke(p1: Any?): Unit {
        when (this.kind) {
            0 -> {
                val scope = p1 as a1.d_2
                val state = this.target as ImageZoomState
                for (tile in state.tiles.value) {
                    val image = tile.image
                    val bounds = tile.bounds
                    // Nothing is drawn until allTilesLoaded is true, so a partly loaded tile set
                    // never shows.
                    if (image != null && state.allTilesLoaded.value) {
                        // The last long packs bounds.d() into the high 32 bits and bounds.b() into
                        // the low 32; for 100 and 50 it is 100 shl 32 or 50.
                        a1.d_2.i0(
                            scope, image, intSizeOf(image.a.width, image.a.height), bounds.c(),
                            (bounds.d().toLong() shl 32) or (bounds.b().toLong() and 0xffffffffL),
                            this.scale, null, 0, 832
                        )
                    }
                }
                return
            }
            else -> {}
        }
        var timeMillis = (p1 as Number).toLong()
        val transition = this.target as E0_2
        if (!transition.g()) {
            // The first frame marks the start time.
            if (transition.g.h() == Long.MIN_VALUE) {
                transition.g.i(timeMillis)
                (transition.a.c as s0_2).setValue(true)
            }
            timeMillis -= transition.g.h()
            val f = this.scale
            if (f != 0.0f) {
                // The elapsed time is divided by scale: 300 at scale 1.5 becomes 200. A zero scale
                // skips the division and reaches h as true.
                timeMillis = (timeMillis.toDouble() / f).roundToLong()
            }
            transition.n(timeMillis)
            transition.h(timeMillis, f == 0.0f)
        }
    }
}
