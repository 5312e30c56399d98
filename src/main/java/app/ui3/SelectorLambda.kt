/*
 * Groups many unrelated single-argument functions into one class, chosen by caseIndex. The input
 * is cast to the type each case expects, so a mismatched input throws ClassCastException. Case 0
 * builds its result from two more instances of this class, cases 1 and 2. Several cases only
 * mutate the input and return Unit, and cases 11 to 13 do nothing.
 */
package app.ui3

import android.content.Context
import android.content.ContextWrapper
import androidx.lifecycle.S_2
import kotlin.time.InstantKt

class SelectorLambda(val caseIndex: Int) : Function1<Any?, Any?> {

	override fun invoke(input: Any?): Any? {
		return when (caseIndex) {
			0 -> {
				val transitionScope = input as X.q_2
				val state = transitionScope.c() as CountState
				val other = transitionScope.a() as CountState
				// When the count rises, SelectorLambda(1) goes to l and M4.g_2(20) to o. Otherwise
				// the two swap places.
				if (state.count > other.count) {
					androidx.compose.animation.a_2.c(
						X.M_2.l(SelectorLambda(1)),
						X.M_2.o(M4.g_2(20))
					)
				} else {
					androidx.compose.animation.a_2.c(
						X.M_2.l(M4.g_2(20)),
						X.M_2.o(SelectorLambda(2))
					)
				}

			}
			// Negates the input, so 30 gives -30.
			1 -> -(input as Int)
			2 -> -(input as Int)
			3 -> {
				val context = input as Context
				// Unwraps one level only: a ContextWrapper yields its baseContext, and any other
				// Context yields null.
				if (context is ContextWrapper) context.baseContext else null
			}
			4 -> {
				val context = input as Context
				if (context is ContextWrapper) context.baseContext else null
			}
			5 -> {
				val builder = input as k4.c_2
				builder.a = 0
				builder.b = 0
				Unit
			}
			6 -> {
				val builder = input as k4.F_2
				builder.b = true
				Unit
			}
			7 -> {
				k4.k()
			}
			8 -> {
				val destination = input as k4.s_2
				destination.w
			}
			9 -> {
				val destination = input as k4.s_2
				if (destination is k4.u_2) {
					val nodes = destination.z
					nodes.c(nodes.c)
				} else {
					null
				}
			}
			10 -> {
				val builder = input as k4.B_2
				builder.b = true
				Unit
			}
			11 -> {
				Unit
			}
			12 -> {
				Unit
			}
			13 -> {
				Unit
			}
			14 -> {
				InstantKt.b(input as Char)
			}
			15 -> {
				InstantKt.e(input as Char)
			}
			16 -> {
				InstantKt.c(input as Char)
			}
			17 -> {
				InstantKt.a(input as Char)
			}
			18 -> {
				InstantKt.f(input as Char)
			}
			19 -> {
				InstantKt.d(input as Char)
			}
			20 -> {
				l4.a_2(S_2.b(input as W2.c_2))
			}
			// Cases 21 and 23 share the same m(700, 0, null, 6) value and differ only in calling c
			// or d.
			21 -> {
				X.M_2.c(Y.f_2.m(700, 0, null, 6), 2)
			}
			22 -> {
				val destination = ((input as X.q_2).c() as k4.e_2).v as l4.h_2
				k4.s_2.y
				// Walks the destination hierarchy; no node supplies a transition, so the result is null.
				for (node in k4.q_2.b(destination)) {
					if (node is l4.h_2) {
						continue
					}
					if (node is l4.f_2) {
					}
				}
				null
			}
			23 -> {
				X.M_2.d(Y.f_2.m(700, 0, null, 6), 2)
			}
			24 -> {
				(input as k4.e_2).z
			}
			25 -> {
				y1.t_2.j(input as y1.v_2, -1.0f)
				Unit
			}
			26 -> {
				y1.t_2.i(input as y1.v_2)
				Unit
			}
			27 -> {
				y1.t_2.i(input as y1.v_2)
				Unit
			}
			28 -> {
				y1.t_2.i(input as y1.v_2)
				Unit
			}
			else -> {
				// Reached by any caseIndex outside 0 to 28. It returns true for a non-empty
				// string.
				val text = input as String
				text.length > 0
			}
		}
	}
}
