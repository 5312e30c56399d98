/*
 * Acts as a placement callback that places one stored placeable through the scope it receives. The
 * kind fixed at construction chooses which static d0_2 call runs. Every kind except 10 passes a
 * zero offset, and unknown kinds fall back to the same call as kind 2.
 */
package app.layout

import o1.d0_2
import o1.e0_2

class LayoutPlacer(
    private val placeable: e0_2,
    private val kind: Int,
) : Function1<d0_2, Unit> {

    override fun invoke(scope: d0_2): Unit {
        val placeable = this.placeable
        when (this.kind) {
            0 -> d0_2.g(scope, placeable, 0L)
            1 -> d0_2.h(scope, placeable, 0, 0)
            2 -> d0_2.f(scope, placeable, 0, 0)
            3 -> d0_2.h(scope, placeable, 0, 0)
            4 -> d0_2.h(scope, placeable, 0, 0)
            5 -> d0_2.f(scope, placeable, 0, 0)
            6 -> d0_2.f(scope, placeable, 0, 0)
            7 -> d0_2.f(scope, placeable, 0, 0)
            8 -> d0_2.h(scope, placeable, 0, 0)
            9 -> d0_2.h(scope, placeable, 0, 0)
            10 -> {
                // Mirrors the origin to the right edge for right-to-left layouts.
                val direction = scope.c()
                // Only a direction other than Ltr with a nonzero scope.d() shifts the placeable;
                // otherwise it goes to x 0.
                if (direction != N1.m_2.Ltr && scope.d() != 0) {
                    // x is scope.d() minus placeable.c and goes in the high 32 bits with 0 below;
                    // for 400 and 120, x is 280.
                    val x = scope.d() - placeable.c
                    val offset = 0L.toInt()
                    d0_2.a(scope, placeable)
                    placeable.j0(
                        N1.j.d((offset.toLong() and 0xffffffffL) or ((x - offset).toLong() shl 32), placeable.y),
                        0.0f,
                        null
                    )
                } else {
                    d0_2.a(scope, placeable)
                    placeable.j0(N1.j.d(0L, placeable.y), 0.0f, null)
                }
            }
            11 -> d0_2.h(scope, placeable, 0, 0)
            12 -> d0_2.h(scope, placeable, 0, 0)
            13 -> d0_2.f(scope, placeable, 0, 0)
            14 -> d0_2.i(scope, placeable, 0, 0)
            15 -> d0_2.h(scope, placeable, 0, 0)
            16 -> d0_2.f(scope, placeable, 0, 0)
            17 -> d0_2.f(scope, placeable, 0, 0)
            else -> d0_2.f(scope, placeable, 0, 0)
        }
    }
}
