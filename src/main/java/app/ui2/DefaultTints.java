/*
 * Holds one shared EasingCurve built from control values 0.1, 0.1, 0.0 and 1.0.
 */
package app.ui2;

import app.animation.EasingCurve;

public abstract class DefaultTints {
   public static final EasingCurve DefaultTint = new EasingCurve(0.1F, 0.1F, 0.0F, 1.0F);
}
