/*
 * Drawable.Callback that forwards a drawable's invalidate and schedule requests to one of three
 * targets chosen by kind. Kind 0 delegates all three calls to an ActionHolder. Kind 1 updates
 * state on a DrawablePainter when invalidated and uses the main handler for scheduling. Any other
 * kind invalidates through ModifierLocalAccess and schedules on the bridge handler.
 */
package app.drawable

import android.graphics.drawable.Drawable
import android.os.Handler
import app.brand.SizePacking
import app.bridge.BridgeHandler
import app.bridge.ComposeBridge
import app.geometry.PackedPoint
import app.layout.ModifierLocalAccess
import app.runtime.MainHandler
import com.google.accompanist.drawablepainter.DrawablePainter

class DrawableCallback
/**
 * @param target receiver of the callback methods
 * @param kind 0 for ActionHolder, 1 for DrawablePainter, any other value for ComposeBridge
 */
(private val target: Any, private val kind: Int) : Drawable.Callback {
    override fun invalidateDrawable(drawable: Drawable) {
        when (kind) {
            0 -> (target as ActionHolder).invalidateSelf()
            1 -> {
                val drawablePainter = target as DrawablePainter
                val tick = drawablePainter.C
                // The state is read as a Number and stored back one higher, for example 4 becomes
                // 5, so each invalidation yields a new value.
                tick.setValue((tick.getValue() as Number).toInt() + 1)
                val painterDrawable = drawablePainter.z
                val receiver = MainHandler.lazyHandler
                // With both intrinsic dimensions non-negative, for example 100 by 50, this stores
                // SizePacking.pack(100, 50). If either dimension is negative, such as -1, it
                // stores the unspecified constant instead.
                drawablePainter.H.setValue(
                    PackedPoint(
                        (if ((painterDrawable.intrinsicWidth >= 0 && painterDrawable.intrinsicHeight >= 0))
                            SizePacking.pack(
                                painterDrawable.intrinsicWidth,
                                painterDrawable.intrinsicHeight
                            )
                        else
                            // packed "unspecified" size
                            9205357640488583168L)
                    )
                )
            }

            else -> ModifierLocalAccess.invalidate(target as ComposeBridge)
        }
    }

    override fun scheduleDrawable(drawable: Drawable, runnable: Runnable, time: Long) {
        when (kind) {
            0 -> (target as ActionHolder).scheduleSelf(runnable, time)
            // postAtTime treats the drawable's time as an uptimeMillis timestamp and runs the
            // runnable on that handler's thread.
            1 -> (MainHandler.lazyHandler.value as Handler).postAtTime(runnable, time)
            else -> (BridgeHandler.lazyHandler.value as Handler).postAtTime(runnable, time)
        }
    }

    override fun unscheduleDrawable(drawable: Drawable, runnable: Runnable) {
        when (kind) {
            0 -> (target as ActionHolder).unscheduleSelf(runnable)
            // Removes every pending post of this runnable from the same handler that
            // scheduleDrawable used.
            1 -> (MainHandler.lazyHandler.value as Handler).removeCallbacks(runnable)
            else -> (BridgeHandler.lazyHandler.value as Handler).removeCallbacks(runnable)
        }
    }
}
