/*
 * Holds mutable drag state: two references fixed at construction, a long offset starting at 0, and
 * a Density offset starting at (0, 0). It also has four Animatable slots, which the constructor
 * leaves null.
 */
package app.ui2;

import app.animation.Animatable;
import app.animation.DefaultViewportHolder;
import app.animation.ViewportHolder;
import app.shape.CornerShapeSet;
import app.unit.Density;
import app.unit.DensityImpl;

public final class AnchorDragState {
   public final CornerShapeSet scrollState;
   public final ViewportHolder animationSpec;
   public long offset;
   public Density accumulatedOffset;
   public Animatable startAnchor;
   public Animatable endAnchor;
   public Animatable minAnchor;
   public Animatable maxAnchor;

   public AnchorDragState(CornerShapeSet scrollState, DefaultViewportHolder animationSpec) {
      this.scrollState = scrollState;
      this.animationSpec = animationSpec;
      this.offset = 0L;
      this.accumulatedOffset = new DensityImpl(0.0F, 0.0F);
   }
}
