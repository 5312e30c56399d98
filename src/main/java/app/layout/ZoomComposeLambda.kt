/*
 * Supplies one Function3 whose kind number picks one of fourteen bodies: layout measure bodies
 * (kinds 0, 2, 8), composable modifier builders (1, 9, 12 and the fallback), a pass-through (3),
 * cached wrappers (5, 6), a content step (7), a pointer callback (4) and two selection updaters
 * (10, 11) that return whether a selection was applied. Kind 9 creates a kind 8 instance around a
 * holder it keeps current, so those two cooperate across passes. The composable bodies read the
 * composer's slot and rebuild an object only when that read matches the `empty` sentinel or a key
 * check reports a change.
 */
package app.layout

import B1.c0_2
import B1.w_2
import F0.C_2
import F0.Q0_2
import F0.h0_2
import F0.k1_2
import V.G_2
import X.A_2
import android.view.View
import androidx.compose.ui.CompositionLocalMapInjectionElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.dispatch.ComposeModifierFactory
import app.dispatch.GestureModifierFactory
import h0.F0_2
import h0.b0_2
import k1.E_2
import k1.u_2
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min
import o1.O_2
import o1.S_2
import app.brand.w7_2
import q0.g1_2
import q0.t1_2
import q0.x0_2
import r1.E0_2
import r1.s0_2
import t0.y_2
import x0.H0_2
import x0.l0_2
import x0.q0_2
import zoom.image.CollectGestureCoroutine
import zoom.image.OffsetLambda
import zoom.image.QuickZoomStoppedLambda
import zoom.image.TransformStoppedLambda
import zoom.image.ZoomStateHolder
import zoom.image.ZoomTransformation

/** Layout, modifier and selection lambdas sharing one class; [kind] selects the body. */
class ZoomComposeLambda(val payload: Any?, val kind: Int) : Function3<Any?, Any?, Any?, Any?> {

   /**
    * The function-only form always uses kind 4, which forwards each pointer change's position to
    * that function.
    */
   constructor(function: Function1<*, *>) : this(function, 4)

   override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
      // Kind 7 compares modifiers with emptyModifier by reference, and every cache below compares
      // its slot read against `empty`. A match means nothing is cached yet, so the object is built
      // and stored.
      val emptyModifier: R0.s_2 = R0.p_2.c
      val empty = F0.m_2.a
      return when (kind) {
         0 -> {
            val scopeHolder = p1 as S_2
            val measurableHolder = p2 as O_2
            var constraints = (p3 as N1.a_2).a
            val size = payload as N1.l_2
            // Constraints are narrowed only when N1.a_2.g or N1.a_2.f is false for them; otherwise
            // the child is measured with them unchanged.
            if (!N1.a_2.g(constraints) || !N1.a_2.f(constraints)) {
               // Scale the content size down so that it fits into the constraints
               val maxWidth = N1.a_2.i(constraints)
               // size packs width into the high 32 bits and height into the low 32 bits, the same
               // layout that kind 8 unpacks.
               val packedSize = size.a
               val maxHeight = N1.a_2.h(constraints)
               val height = (packedSize and 0xFFFFFFFFL).toInt().toFloat()
               val width = (packedSize shr 32).toInt()
               // The smaller axis ratio wins and is capped at 1, so the content is never enlarged:
               // 2000x1000 into a 1000x800 maximum gives min(0.5, 0.8) = 0.5 and 1000x500, while
               // 400x300 gives min(2.5, 2.67), which is capped to 1 and stays 400x300.
               val scale = min(maxWidth.toFloat() / width, maxHeight.toFloat() / height)
                  .coerceAtMost(1.0f)
               // ceil keeps a fractional result from losing a pixel, so 333 * 0.5 = 166.5 becomes
               // 167. The result is merged back into the incoming constraints through N1.b_2.e.
               constraints = N1.b_2.e(
                  constraints,
                  N1.b_2.b(
                     ceil(width * scale).toInt(),
                     0,
                     ceil(scale * height).toInt(),
                     0,
                     10
                  )
               )
            }
            val placeable = measurableHolder.v(constraints)
            // The node reports the measured child's own c and v as its size, so it is exactly as
            // large as the child.
            S_2.u(scopeHolder, placeable.c, placeable.v, LayoutPlacer(placeable, 0))
         }

         1 -> {
            val modifier = p1 as R0.s_2
            val composer = p2 as F0.s_2
            // This branch makes eight Z calls and eight p(false) calls, nested so that the Z here
            // is closed just before the result is returned. Adding or moving one without its
            // partner breaks the nesting.
            composer.Z(1147212109)
            // sizeState is read on every pass, whether or not the content is zoomable, but only
            // the gesture collector uses it.
            val sizeState = F0.b_2.p(null, composer)
            composer.Z(-841655069)
            val zhs = payload as ZoomStateHolder
            val isZoomable = zhs.isZoomable()
            val state = zhs.zoomState
            val gestureModifier: R0.s_2
            if (isZoomable) {
               val view = composer.k(AndroidCompositionLocals_androidKt.f) as View
               val density = composer.k(s0_2.h) as N1.c_2
               composer.Z(773894976)
               composer.Z(-492369756)
               // The coroutine scope is built once, wrapped in C_2 so it can be stored, and reused
               // on later passes. The transform-stop, quick-zoom-stop and double-tap callbacks
               // therefore all receive the same scope.
               var rememberedValue = composer.M()
               if (rememberedValue === empty) {
                  val coroutineScope = F0.O_2.h(EmptyCoroutineContext, composer)
                  val scopeHolder = C_2(coroutineScope)
                  composer.j0(scopeHolder)
                  rememberedValue = scopeHolder
               }
               composer.p(false)
               val scope = (rememberedValue as C_2).c
               composer.p(false)
               composer.Z(-492369756)
               var rememberedValue2 = composer.M()
               if (rememberedValue2 === empty) {
                  // isZooming is created once, starting from false, and the gesture collector, the
                  // quick-zoom start setter and the stop callback all share it.
                  rememberedValue2 = F0.b_2.k(false)
                  composer.j0(rememberedValue2)
               }
               composer.p(false)
               val isZooming = rememberedValue2 as h0_2
               val keys = arrayOf<Any?>(null, zhs, isZooming, sizeState)
               val onTransformStopped = TransformStoppedLambda(0, scope, zhs, view, density)
               val transformModifier = R0.a_2.a(
                  emptyModifier, E0_2.a, ComposeModifierFactory(0, onTransformStopped, state)
               )
               composer.Z(-568225417)
               var keysChanged = false
               // `or` does not short-circuit, so composer.g runs for all four keys on every pass
               // and the number of calls stays fixed whichever key changed. Any reported change
               // rebuilds CollectGestureCoroutine with the current holder, flag and size state.
               for (i in 0 until 4) {
                  keysChanged = keysChanged or composer.g(keys[i])
               }
               var rememberedValue3 = composer.M()
               if (keysChanged || rememberedValue3 === empty) {
                  rememberedValue3 = CollectGestureCoroutine(zhs, isZooming, sizeState, null)
                  composer.j0(rememberedValue3)
               }
               composer.p(false)
               // The effect is attached with Unit as its key, so the stored block object is what
               // carries the dependency on the four keys.
               val effectModifier = E_2.b(
                  transformModifier, Unit, rememberedValue3 as Function2<Any?, Any?, Any?>
               )
               composer.Z(1157296644)
               val changed = composer.g(isZooming)
               var rememberedValue4 = composer.M()
               // FlagSetterLambda is rebuilt only when isZooming is reported as changed, and it
               // becomes the quick-zoom start callback. QuickZoomStoppedLambda receives the same
               // flag object.
               if (changed || rememberedValue4 === empty) {
                  rememberedValue4 = FlagSetterLambda(isZooming, 2)
                  composer.j0(rememberedValue4)
               }
               composer.p(false)
               val onQuickZoomStarted = rememberedValue4 as () -> Unit
               val onQuickZoomStopped = QuickZoomStoppedLambda(0, scope, zhs, view, isZooming)
               val onDoubleTap = F0.e_2(12, scope, zhs)
               val gestureFactory = GestureModifierFactory(
                  0, onQuickZoomStarted, onQuickZoomStopped, state, onDoubleTap
               )
               gestureModifier = R0.a_2.a(effectModifier, E0_2.a, gestureFactory)
            } else {
               gestureModifier = emptyModifier
            }
            composer.p(false)

            val sizeModifier = w7_2.b(modifier)
            composer.Z(1157296644)
            val changed2 = composer.g(zhs)
            var rememberedValue5 = composer.M()
            if (changed2 || rememberedValue5 === empty) {
               rememberedValue5 = OffsetLambda(zhs, 0)
               composer.j0(rememberedValue5)
            }
            composer.p(false)
            val onSizeChanged = rememberedValue5 as Function1<Any?, Unit>
            // The chain runs in this order: w7_2.b on the caller's modifier, then the OffsetLambda
            // size callback keyed on the holder, then the gestures, then the optional layer.
            val finalModifier = androidx.compose.ui.layout.a_2.e(sizeModifier, onSizeChanged)
               .N(gestureModifier)
            var userModifier: R0.s_2 = emptyModifier
            // transformVisible is read on every pass. While it is false, no layer is added and
            // transformation is not read.
            if (zhs.transformVisible.value as Boolean) {
               val transform = zhs.transformation.value as ZoomTransformation
               userModifier = androidx.compose.ui.graphics.a_2.a(
                  emptyModifier, LayerLambda(transform, 5)
               )
            }
            val result = finalModifier.N(userModifier)
            composer.p(false)
            result
         }

         // Measures the child with the incoming constraints as given and sizes this node to the
         // child; placement goes through F0.e_2 kind 17 with the child and the A_2 payload.
         2 -> {
            val scopeHolder = p1 as S_2
            val result = (p2 as O_2).v((p3 as N1.a_2).a)
            val width = result.c
            val height = result.v
            val scrollState = payload as A_2
            S_2.u(scopeHolder, width, height, F0.e_2(17, result, scrollState))
         }

         3 -> {
            val composer = p2 as F0.s_2
            composer.Y(438406499)
            // Returns the payload as it is and caches nothing; the Y call is still closed by
            // p(false) before the return.
            val viewport = payload as Y.D_2
            composer.p(false)
            viewport
         }

         4 -> {
            val change = p2 as u_2
            // Only the change's position c is forwarded, wrapped by X0.b_2. The callback's result
            // is dropped and Unit is returned.
            val position = change.c
            (payload as Function1<Any?, Any?>).invoke(X0.b_2(position))
            Unit
         }

         5 -> {
            val composer = p2 as F0.s_2
            composer.Y(788931215)
            val textState = payload as h0.E_2
            // The A0_2 wrapper is rebuilt only when textState is reported as changed or nothing is
            // cached yet, so passes with the same state get back the same wrapper object.
            val changed = composer.g(textState)
            var rememberedValue = composer.M()
            if (changed || rememberedValue === empty) {
               rememberedValue = h0.A0_2(textState)
               composer.j0(rememberedValue)
            }
            val result = rememberedValue as h0.A0_2
            composer.p(false)
            result
         }

         6 -> {
            val composer = p2 as F0.s_2
            composer.Y(-1415685722)
            val textState = payload as F0_2
            // Uses the same caching as kind 5, building b0_2 around an F0_2.
            val changed = composer.g(textState)
            var rememberedValue = composer.M()
            if (changed || rememberedValue === empty) {
               rememberedValue = b0_2(textState)
               composer.j0(rememberedValue)
            }
            val result = rememberedValue as b0_2
            composer.p(false)
            result
         }

         7 -> {
            val state = (p1 as Q0_2).a
            val composer = p2 as F0.s_2
            // The compound key hash is taken from the outer composer first, so it can be compared
            // with the value composer2 has stored.
            val compoundKeyHash = composer.P
            var content = payload as R0.s_2
            // The empty modifier goes through untouched. Any other modifier gets the current
            // locals injected in front of it before R0.a_2.c receives it.
            if (content !== emptyModifier) {
               val locals = composer.m()
               content = R0.a_2.c(composer, CompositionLocalMapInjectionElement(locals).N(content))
            }
            val composer2 = state as F0.s_2
            composer2.Z(509942095)
            F0.b_2.q(composer2, content, q1.k.d)
            val setCompositeKeyHash = q1.k.j_2
            // G_2.q runs only when composer2.O is true or the stored value differs from the hash,
            // so an unchanged hash costs just the comparison.
            if (composer2.O || composer2.M() != compoundKeyHash) {
               G_2.q(compoundKeyHash, composer2, compoundKeyHash, setCompositeKeyHash)
            }
            composer2.p(false)
            Unit
         }

         8 -> {
            val scopeHolder = p1 as S_2
            val measureHolder = p2 as O_2
            val rawConstraints = (p3 as N1.a_2).a
            // rawSize is the f field that kind 9 keeps current in the holder, with width in the
            // high 32 bits and height in the low 32 bits.
            val rawSize = (payload as t1_2).f
            // Each axis is clamped into its constraint range, so a 300x50 size with widths 0..200
            // and heights 100..400 becomes 200x100. coerceIn throws if a lower bound exceeds its
            // upper bound, so the constraints must be well-formed.
            val rawClamped = N1.a_2.b(
               rawConstraints,
               (rawSize shr 32).toInt().coerceIn(
                  N1.a_2.k(rawConstraints), N1.a_2.i(rawConstraints)
               ),
               0,
               (rawSize and 0xFFFFFFFFL).toInt().coerceIn(
                  N1.a_2.j(rawConstraints), N1.a_2.h(rawConstraints)
               ),
               0,
               10
            )
            val measured = measureHolder.v(rawClamped)
            // The node takes the measured child's size and places the child through LayoutPlacer
            // kind 15.
            S_2.u(scopeHolder, measured.c, measured.v, LayoutPlacer(measured, 15))
         }

         // Resolves a font for the style, keeps a t1_2 holder current, and returns a layout
         // modifier driven by a kind 8 instance over that holder.
         9 -> {
            val composer = p2 as F0.s_2
            composer.Y(1582736677)
            val density = composer.k(s0_2.h) as N1.c_2
            val resolver = composer.k(s0_2.k) as F1.i_2
            val layoutDirection = composer.k(s0_2.n) as N1.m_2
            val styleData = payload as c0_2
            // The style is recomputed through w_2.i only when styleData or the layout direction is
            // reported as changed. Both checks run on every pass because `or` does not
            // short-circuit.
            val changedStyle = composer.g(styleData) or composer.g(layoutDirection)
            var rememberedValue = composer.M()
            if (changedStyle || rememberedValue === empty) {
               rememberedValue = w_2.i(styleData, layoutDirection)
               composer.j0(rememberedValue)
            }
            val annotatedState = rememberedValue as c0_2
            val changedResolver = composer.g(resolver) or composer.g(annotatedState)
            var resolvedState = composer.M()
            if (changedResolver || resolvedState === empty) {
               val style = annotatedState.a
               val family = style.f
               val weight = style.c ?: F1.w_2.H
               val fontStyle = style.d
               // A missing font style becomes 0, a missing synthesis 65535 and a null weight
               // F1.w_2.H, so the resolver always gets four non-null arguments.
               val fontStyleValue = if (fontStyle != null) fontStyle.a else 0
               val fontSynthesis = style.e
               val fontSynthesisValue = if (fontSynthesis != null) fontSynthesis.a else 65535
               resolvedState = (resolver as F1.k).b(family, weight, fontStyleValue, fontSynthesisValue)
               composer.j0(resolvedState)
            }
            val fontState = resolvedState as k1_2
            var existingHolder = composer.M()
            // The holder is created only once and is first filled from the raw styleData, not from
            // annotatedState.
            if (existingHolder === empty) {
               val fr = fontState.value
               val newHolder = t1_2()
               existingHolder = newHolder
               newHolder.a = layoutDirection
               newHolder.b = density
               newHolder.c = resolver
               newHolder.d = styleData
               newHolder.e = fr
               newHolder.f = g1_2.b(styleData, density, resolver)
               composer.j0(existingHolder)
            }
            val holder = existingHolder as t1_2
            val newFr = fontState.value
            // On every pass, including the first, each input is compared with the holder: the
            // layout direction by identity and the rest by equals. Any difference rewrites all
            // five fields and recomputes f from annotatedState. So if annotatedState is not equal
            // to styleData, a newly created holder is corrected in the same pass.
            if (layoutDirection !== holder.a ||
               density != holder.b ||
               resolver != holder.c ||
               annotatedState != holder.d ||
               newFr != holder.e) {
               holder.a = layoutDirection
               holder.b = density
               holder.c = resolver
               holder.d = annotatedState
               holder.e = newFr
               holder.f = g1_2.b(annotatedState, density, resolver)
            }
            // The holder is changed in place, so an existing kind 8 lambda sees the new f at its
            // next measure. The lambda itself is replaced only when composer.i reports the holder
            // as changed.
            val changedHolder = composer.i(holder)
            var layoutLambda = composer.M()
            if (changedHolder || layoutLambda === empty) {
               layoutLambda = ZoomComposeLambda(holder, 8)
               composer.j0(layoutLambda)
            }
            val result = androidx.compose.ui.layout.a_2.b(
               emptyModifier, layoutLambda as Function3<Any?, Any?, Any?, Any?>
            )
            composer.p(false)
            result
         }

         10 -> {
            var cursor = (p1 as Number).toInt()
            var selStart = (p2 as Number).toInt()
            val isVisual = p3 as Boolean
            val pair2 = payload as y_2
            // Outside visual mode, both offsets are first mapped through u0.k, before any
            // comparison is made.
            if (!isVisual) {
               cursor = pair2.u0.k(cursor)
            }
            if (!isVisual) {
               selStart = pair2.u0.k(selStart)
            }
            var result = true
            // Returns false when s0 is off or when the pair equals p0.b, whose high half is
            // compared with cursor and low half with selStart. Unlike kind 11, this body reports
            // an unchanged selection as false.
            if (pair2.s0) {
               val visualOffset = pair2.p0.b
               if (cursor != (visualOffset shr 32).toInt() || selStart != (visualOffset and 0xFFFFFFFFL).toInt()) {
                  // Both offsets must lie within 0..text length inclusive. With length 5, the pair
                  // (2, 7) fails because 7 > 5, which resets the handles and returns false.
                  if (min(cursor, selStart) >= 0 && max(cursor, selStart) <= pair2.p0.a.v.length) {
                     // A non-empty range outside visual mode calls v0.f(true). A collapsed cursor,
                     // or any pair in visual mode, clears the handles with q(false) and None
                     // before the change is reported.
                     if (!isVisual && cursor != selStart) {
                        pair2.v0.f(true)
                     } else {
                        val handles2 = pair2.v0
                        handles2.q(false)
                        handles2.o(x0_2.None)
                     }
                     val onSelectionChange = pair2.q0.v
                     val annotated = pair2.p0.a
                     // w_2.b packs the two offsets, and G1.z combines them with the current p0.a
                     // into the value passed to the q0.v callback.
                     val packed = w_2.b(cursor, selStart)
                     onSelectionChange.invoke(G1.z(annotated, packed, null))
                  } else {
                     val handles = pair2.v0
                     handles.q(false)
                     handles.o(x0_2.None)
                     result = false
                  }
               } else {
                  result = false
               }
            } else {
               result = false
            }
            result
         }

         11 -> {
            val cursor2 = (p1 as Number).toInt()
            val offset = (p2 as Number).toInt()
            val isVisualLayout = p3 as Boolean
            val pair = payload as t0.E0_2
            val annotated2: s0.b_2
            // The text and its stored selection come from o0.a.c() in visual layout and from
            // o0.d() otherwise.
            if (isVisualLayout) {
               annotated2 = pair.o0.a.c()
            } else {
               annotated2 = pair.o0.d()
            }
            val storedSel = annotated2.w
            // Requires s0_3 and both offsets within 0..text length. Otherwise it returns false and
            // writes nothing, whereas kind 10 resets the handles when the range check fails.
            if (pair.s0_3 && min(cursor2, offset) >= 0 && max(cursor2, offset) <= annotated2.v.length) {
               // A selection identical to the stored one returns true without writing anything.
               if (cursor2 == (storedSel shr 32).toInt() && offset == (storedSel and 0xFFFFFFFFL).toInt()) {
                  return true
               }

               val packed = w_2.b(cursor2, offset)
               // The mode becomes Selection only for a non-empty range outside visual layout, so
               // (3, 3), or any pair in visual layout, sets None.
               if (!isVisualLayout && cursor2 != offset) {
                  pair.q0_3.x(u0.c0_2.Selection)
               } else {
                  pair.q0_3.x(u0.c0_2.None)
               }
               if (isVisualLayout) {
                  pair.o0.k(packed)
               } else {
                  pair.o0.j(packed)
               }
               return true
            } else {
               return false
            }
         }

         // One remembered state, starting at N1.l_2(0L), is shared by the start callback (F0.H0_2
         // kind 27) and the drag callback (q0_2 kind 1) for the l0_2 payload.
         12 -> {
            val modifier = p1 as R0.s_2
            val composer = p2 as F0.s_2
            val pair = payload as l0_2
            composer.Y(-1914520728)
            val density = composer.k(s0_2.h) as N1.c_2
            var rememberedValue = composer.M()
            if (rememberedValue === empty) {
               rememberedValue = F0.b_2.k(N1.l_2(0L))
               composer.j0(rememberedValue)
            }
            val state = rememberedValue as h0_2
            // The start callback is rebuilt when composer.i reports the payload as changed, and
            // the drag callback when density changes. The shared state is created only once.
            val changed = composer.i(pair)
            var rememberedValue2 = composer.M()
            if (changed || rememberedValue2 === empty) {
               rememberedValue2 = F0.H0_2(27, pair, state)
               composer.j0(rememberedValue2)
            }
            val onDragStart = rememberedValue2 as () -> Unit
            val changed2 = composer.g(density)
            var rememberedValue3 = composer.M()
            if (changed2 || rememberedValue3 === empty) {
               rememberedValue3 = q0_2(density, state, 1)
               composer.j0(rememberedValue3)
            }
            val onDrag = rememberedValue3 as Function1<Any, Unit>
            val key = x0.h0_2.a
            val factory = ComposeModifierFactory(onDragStart, onDrag)
            val result = R0.a_2.a(modifier, E0_2.a, factory)
            composer.p(false)
            result
         }

         else -> {
            // Has the same shape as kind 12, for an H0_2 payload, using F0.H0_2 kind 28 and q0_2
            // kind 3. Every kind number not matched above lands here.
            val modifier = p1 as R0.s_2
            val composer = p2 as F0.s_2
            val pair = payload as H0_2
            composer.Y(1980580247)
            val density = composer.k(s0_2.h) as N1.c_2
            var rememberedValue = composer.M()
            if (rememberedValue === empty) {
               rememberedValue = F0.b_2.k(N1.l_2(0L))
               composer.j0(rememberedValue)
            }
            val offsetState = rememberedValue as h0_2
            val changed = composer.i(pair)
            var rememberedValue2 = composer.M()
            if (changed || rememberedValue2 === empty) {
               rememberedValue2 = F0.H0_2(28, pair, offsetState)
               composer.j0(rememberedValue2)
            }
            val onDragStart = rememberedValue2 as () -> Unit
            val changed2 = composer.g(density)
            var rememberedValue3 = composer.M()
            if (changed2 || rememberedValue3 === empty) {
               rememberedValue3 = q0_2(density, offsetState, 3)
               composer.j0(rememberedValue3)
            }
            val onDrag = rememberedValue3 as Function1<Any, Unit>
            val key = x0.h0_2.a
            val factory = ComposeModifierFactory(onDragStart, onDrag)
            val result = R0.a_2.a(modifier, E0_2.a, factory)
            composer.p(false)
            result
         }
      }
   }
}
