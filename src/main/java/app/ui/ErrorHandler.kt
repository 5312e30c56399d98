/*
 * A single Function1 that dispatches on kind to one of many unrelated callbacks: scroll deltas,
 * layer drawing, predicates, cursor-to-row mappers, client configuration and navigation mapping.
 * Each branch casts target and arg to the types it expects, so a kind paired with the wrong target
 * fails with ClassCastException at the first cast. Branches return Unit, a Boolean, a mapped
 * object or the result of the call they delegate to. Any kind other than 0 to 28 reaches the final
 * list branch.
 */
package app.ui

import A0.C8_2
import A0.Q2_2
import A0.S1_2
import A0.S3_2
import A0.T6_2
import A0.V1_2
import A0.X1_2
import A0.Y1_2
import A0.b2_2
import A0.b6_2
import A0.c2_2
import A0.d3_2
import A0.d6_2
import A0.n6_2
import android.app.Dialog
import kotlin.jvm.internal.TypeReference
import kotlin.math.roundToInt
import kotlin.reflect.KTypeProjection

// Each kind selects one of the lambda bodies that share this class.
class ErrorHandler(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {
    /**
     * The extra argument is dropped; only kind and target are kept.
     */
    constructor(kind: Int, target: Any?, extra: Any?) : this(target, kind)

    /**
     * The ja.g_2 argument is dropped and kind is fixed to 22, so target becomes the nullable value
     * tested by that predicate.
     */
    constructor(ignored: ja.g_2?, target: ja.k?) : this(target, 22)

    override fun invoke(arg: Any?): Any? =
        when (this.kind) {
            // Reads scroll.c.h(), adds the delta and passes the sum to scroll.b: a reading of 120f
            // with a delta of -8f writes 112f.
            0 -> {
                val state = target as n6_2
                val delta = arg as Float
                val scroll = state.k.a
                scroll.b(scroll.c.h() + delta)
                Unit
            }
            // Same delta step as kind 0, reached through palette.o.a.
            1 -> {
                val palette = target as C8_2
                val delta = arg as Float
                val scroll = palette.o.a
                scroll.b(scroll.c.h() + delta)
                Unit
            }
            // Draws into a graphics layer padded by 16 times density on each side, with the same
            // value from p0 and q0 applied to both scale axes.
            2 -> {
                val owner = target as b2_2
                val drawScope = arg as V0.d_2
                val layerFactory = drawScope.x!!
                val layer = (layerFactory.invoke() as Y0.z).b()
                val padding = drawScope.density * 16
                // Sizes are packed longs, with the width's float bits in the high 32 and the
                // height's in the low 32. With density 2 the padding is 32, so a 100 by 50 canvas
                // gives a 164 by 114 layer.
                val width = Float.fromBits((drawScope.c.e() shr 32).toInt())
                val doublePadding = 2.0f * padding
                val height = Float.fromBits((drawScope.c.e() and 0xffffffffL).toInt()) + doublePadding
                val layerSize = p8.c6_2.c(
                    ((width + doublePadding).toRawBits().toLong() shl 32) or
                        (height.toRawBits().toLong() and 0xffffffffL),
                )
                val canvasSize = p8.c6_2.c(drawScope.c.e())
                val offsetX = -padding.roundToInt()
                // Both halves hold the rounded padding negated; masking the low half stops a
                // negative y from spilling sign bits into x. A padding of 32 gives x and y of -32.
                val topLeft = ((-padding.roundToInt()).toLong() and 0xffffffffL) or (offsetX.toLong() shl 32)
                val currentTopLeft = layer.t
                val impl = layer.a
                // impl.F is called only when the packed top-left differs from the stored one.
                if (!N1.j.b(currentTopLeft, topLeft)) {
                    layer.t = topLeft
                    impl.F(layer.u, (topLeft shr 32).toInt(), (topLeft and 0xffffffffL).toInt())
                }
                layer.h((owner.r0.d() as Number).toFloat())
                val alignment = owner.o0
                val one = 1L
                // The integer halves of the aligned result are turned into float halves and passed
                // to layer.j together with the padding on both axes.
                val aligned = alignment.a(one and 0xffffffffL or (one shl 32), canvasSize, drawScope.c.layoutDirection)
                layer.j(
                    X0.b_2.i(
                        ((aligned shr 32).toInt().toFloat().toRawBits().toLong() shl 32) or
                            ((aligned and 0xffffffffL).toInt().toFloat().toRawBits().toLong() and 0xffffffffL),
                        (padding.toRawBits().toLong() shl 32) or (padding.toRawBits().toLong() and 0xffffffffL),
                    ),
                )
                val scaleStart = owner.p0
                val progress = owner.q0
                // The same value feeds x and y; each setter runs only when the layer's current
                // value differs.
                val scaleX = p8.u6_2.f(scaleStart, 1.0f, (progress.d() as Number).toFloat())
                if (impl.o() != scaleX) {
                    impl.k(scaleX)
                }
                val scaleY = p8.u6_2.f(owner.p0, 1.0f, (progress.d() as Number).toFloat())
                if (impl.O() != scaleY) {
                    impl.h(scaleY)
                }
                V0.d_2.b(drawScope, layer, layerSize, X1_2(padding), 3)
                drawScope.a(Y1_2(layer, 0))
            }
            3 -> {
                // Scales Q2_2.h by density and passes it to the scope, together with the shape and
                // true.
                val shape = target as p0.d_2
                val scope = arg as Y0.N_2
                val elevation = Q2_2.h
                scope.l(scope.density * elevation)
                scope.m(shape)
                scope.c(true)
                Unit
            }
            4 -> {
                // Builds an outline path from x0_3, or from the shape looked up through d6_2 when
                // x0_3 is null. It also builds a strip of the given thickness along the bottom
                // edge, then combines the two into clipPath with operation 1 for drawing.
                val owner = target as d3_2
                val drawScope = arg as V0.d_2
                val thicknessDp = (owner.y0.d() as N1.f_2).c
                val thickness = drawScope.density * thicknessDp
                val outerPath = Y0.l_2.a()
                val customShape = owner.x0_3
                val outline = (customShape ?: d6_2.a(q1.q_2.e(owner, d6_2.a) as b6_2, D0.J_2.d))
                    .v(drawScope.c.e(), drawScope.c.layoutDirection, drawScope)
                // Each of the three outline subtypes is added with its own K_2 call; any other
                // subtype throws NoWhenBranchMatchedException.
                if (outline is Y0.H_2) {
                    Y0.K_2.b(outerPath, outline.e)
                } else if (outline is Y0.I_2) {
                    Y0.K_2.c(outerPath, outline.e)
                } else {
                    if (outline !is Y0.G_2) {
                        throw NoWhenBranchMatchedException()
                    }
                    Y0.K_2.a(outerPath, outline.e)
                }
                val innerPath = Y0.l_2.a()
                // The strip spans the full width from height minus thickness down to height:
                // thickness 1 at density 3 on a 48-high canvas starts at 45.
                Y0.K_2.b(
                    innerPath,
                    X0.c_2(
                        0.0f,
                        Float.fromBits((drawScope.c.e() and 0xffffffffL).toInt()) - thickness,
                        Float.fromBits((drawScope.c.e() shr 32).toInt()),
                        Float.fromBits((drawScope.c.e() and 0xffffffffL).toInt()),
                    ),
                )
                val clipPath = Y0.l_2.a()
                clipPath.f(innerPath, outerPath, 1)
                drawScope.a(S1_2(1, clipPath, owner))
            }
            5 -> {
                // Shows the dialog, then returns a V1_2 that wraps it.
                val dialog: Dialog = target as S3_2
                dialog.show()
                V1_2(dialog, 1)
            }
            6 -> {
                // True only when arg's a equals the tab.
                val tab = target as T6_2
                (arg as c2_2).a == tab
            }
            7 -> {
                val density = target as N1.c_2
                (arg as Float)
                density.s0(56)
            }
            8 -> {
                // Only a y_2 or x_2 annotation whose b is null is replaced by a copy carrying the
                // listener; any other range comes back as it was. range.a must be a B1.d_2, or the
                // cast fails.
                val listener = target as B1.a0_2
                var range = arg as B1.g_2
                val annotation = range.a as B1.d_2
                if (annotation is B1.y_2 && annotation.b == null) {
                    B1.g_2.a(range, B1.y_2(annotation.a, listener), 0, 0, 14)
                } else {
                    if (annotation is B1.x_2 && annotation.b == null) {
                        range = B1.g_2.a(range, B1.x_2(annotation.a, listener), 0, 0, 14)
                    }
                    range
                }
            }
            9 -> {
                // Uses the last entry of encoder.a as the name; an empty encoder.a throws
                // NoSuchElementException.
                val encoder = target as Bb.A_2
                val node = arg as Ab.n_2
                encoder.M(node, encoder.a.last() as String)
                Unit
            }
            10 -> {
                // Installs B0.K_2(14) as config.b and a Ca.A_2 bound to the client as config.a.
                val client = target as Ca.e_2
                val config = arg as Da.d_2
                val retryBlock = B0.K_2(14)
                config.b = retryBlock
                val requestBlock = Ca.A_2(client, null)
                config.a = requestBlock
                Unit
            }
            11 -> {
                val block = target as B0.K_2
                val request = arg as Ga.c_2
                // The URL fields are set first and block runs last on the same request, so any
                // values it writes are the final ones.
                val url = request.a
                url.d = La.J_2.x
                val targetUrl = request.a
                targetUrl.g(targetUrl.c)
                La.I_2.b(targetUrl, "wss://chat.service.example/ws")
                block.invoke(request)
                Unit
            }
            12 -> {
                // Columns 0 and 1 must be non-null, or !! throws NullPointerException. Columns 2
                // to 8 and 11 are read as nullable with b, and columns 9 and 10 with a.
                val mapper = target as M4.c_2
                val cursor = arg as L4.a_2
                val column0 = cursor.b(0)!!
                val column1 = cursor.b(1)!!
                mapper.invoke(
                    column0,
                    column1,
                    cursor.b(2),
                    cursor.b(3),
                    cursor.b(4),
                    cursor.b(5),
                    cursor.b(6),
                    cursor.b(7),
                    cursor.b(8),
                    cursor.a(9),
                    cursor.a(10),
                    cursor.b(11),
                )
            }
            13 -> {
                // Same column mapping as kind 12.
                val mapper = target as M4.c_2
                val cursor = arg as L4.a_2
                val column0 = cursor.b(0)!!
                val column1 = cursor.b(1)!!
                mapper.invoke(
                    column0,
                    column1,
                    cursor.b(2),
                    cursor.b(3),
                    cursor.b(4),
                    cursor.b(5),
                    cursor.b(6),
                    cursor.b(7),
                    cursor.b(8),
                    cursor.a(9),
                    cursor.a(10),
                    cursor.b(11),
                )
            }
            14 -> {
                val query = target as M4.d_2
                // Binds query.v at index 0.
                val statement = arg as L4.k
                statement.i(0, query.v)
                Unit
            }
            15 -> {
                // Columns 0 to 2 are required, columns 3 to 5 are nullable, and column 6 is read
                // with a.
                val mapper = target as M4.h_2
                val cursor = arg as L4.a_2
                val column0 = cursor.b(0)!!
                val column1 = cursor.b(1)!!
                val column2 = cursor.b(2)!!
                mapper.invoke(column0, column1, column2, cursor.b(3), cursor.b(4), cursor.b(5), cursor.a(6))
            }
            16 -> {
                // Chains the default R4.p_2 interceptor onto the previous engine.a, then the given
                // interceptor onto that result, so the order is previous, default, custom.
                val interceptor = target as Lb.a_2
                val engine = arg as xa.b_2
                val defaultInterceptor = R4.p_2()
                val addDefault = oa.h_2(defaultInterceptor, 8)
                val previous = engine.a
                engine.a = ta.d_2(6, previous, addDefault)
                val addCustom = oa.h_2(interceptor, 8)
                val previousWithDefault = engine.a
                engine.a = ta.d_2(6, previousWithDefault, addCustom)
                Unit
            }
            17 -> {
                val format = target as Z5.t_2
                val value = arg as dc.a_2
                q8.r3_2.a(value, format.a).toString()
            }
            18 -> {
                val state = target as h6.h_2
                val index = arg as Int
                state.c.i(index)
                Unit
            }
            19 -> {
                // True calls f(); false calls h(false).
                val controller = target as app.id.Q_2
                if (arg as Boolean) {
                    controller.f()
                } else {
                    controller.h(false)
                }
                Unit
            }
            // Passes the high 32 bits of the packed a: a value of (5 shl 32) or 7 gives 5.
            20 -> {
                (target as F0.o0_2).i(((arg as N1.l_2).a shr 32).toInt())
                Unit
            }
            21 -> {
                // A null cause does nothing; a non-null cause reaches channel.a only while l() is
                // false.
                val channel = target as io.ktor.utils.io.m_2
                val cause = arg as Throwable?
                if (cause != null && !channel.l()) {
                    channel.a(cause)
                }
                Unit
            }
            22 -> {
                // True when zoomSpec is null or area.c.h() is negative.
                val zoomSpec = target as ja.k?
                val area = arg as ja.d_2
                zoomSpec == null || area.c.h() < 0.0f
            }
            23 -> {
                val state = target as ja.E_2
                val scope = arg as a1.d_2
                app.chat2.H2_2.a(scope, state.g)
                Unit
            }
            24 -> {
                // Returns null when the entry has no destination or when navigator.c maps it to
                // null. Returns the entry itself when the destination is unchanged, and otherwise
                // a new entry from navigator.b().b with arguments built from savedState.a().
                val navigator = target as k4.D_2
                val entry = arg as k4.e_2
                var destination: k4.s_2? = entry.v
                val savedState = entry.H
                if (destination == null) {
                    destination = null
                }
                var mapped: Any? = null
                if (destination != null) {
                    savedState.a()
                    val newDestination = navigator.c(destination)
                    if (newDestination != null) {
                        mapped = if (newDestination == destination) {
                            entry
                        } else {
                            navigator.b().b(newDestination, newDestination.a(savedState.a()))
                        }
                    }
                }
                mapped
            }
            25 -> TypeReference.a(target as TypeReference, arg as KTypeProjection)
            26 -> {
                // Kinds 26 and 27 both return whether the name is in the set.
                val names = target as Set<*>
                val name = arg as String
                names.contains(name)
            }
            27 -> {
                val names = target as LinkedHashSet<*>
                val name = arg as String
                names.contains(name)
            }
            28 -> {
                val job = target as nb.c_2
                job.f(null)
                Unit
            }
            else -> {
                // Finds the first non-null item and passes it to listener.v. An empty or all-null
                // list does nothing, and a null list throws NullPointerException.
                val listener = target as oa.a_2
                val items = (arg as List<*>?)!!
                val iterator = items.iterator()
                var match: M9.g_2? = null
                while (iterator.hasNext()) {
                    match = iterator.next() as M9.g_2?
                    if (match != null) {
                        break
                    }
                }
                if (match != null) {
                    listener.v.invoke(match)
                }
                Unit
            }
        }
}
