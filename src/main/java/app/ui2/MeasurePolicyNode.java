/*
 * Layout modifier node that measures its child at the incoming constraints and passes the child's
 * size and constraints to measureFunction. The resulting anchors and value are fed to
 * layoutCallback, and the node then lays out at the child's size. Regular passes always recompute
 * the anchors. During lookahead, they are computed once until the node detaches.
 */
package app.ui2;

import app.layout.ListState;
import app.layout.MeasureResult;
import app.layout.MeasureScope;
import app.layout.Placeable;
import app.modifier.ModifierNode;
import app.node.LayoutModifierNode;
import app.ui.SwitchLambda;
import app.ui.lambda.ItemInteraction;
import app.unit.Constraints;
import app.unit.IntSizeHolder;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;

public final class MeasurePolicyNode extends ModifierNode implements LayoutModifierNode {
   public Function2 measureFunction;
   public AnchoredDragController layoutCallback;
   public ItemInteraction sizeState;
   public boolean hasMeasured;

   @Override
   public final void onDetach() {
      this.hasMeasured = false;
   }

   @Override
   public final MeasureResult measure(MeasureScope scope, ListState measurable, long constraints) {
      Placeable placeable = measurable.measure(constraints);
      // This runs in every non-lookahead pass and in the first lookahead pass since attach or
      // detach.
      if (!scope.isLookingAhead() || !this.hasMeasured) {
         // Width goes in the high 32 bits and height in the low 32. For example, 100 by 40 gives
         // (100L << 32) | 40.
         long size = (long)placeable.width << 32 | placeable.height & 4294967295L;
         Pair result = (Pair)this.measureFunction.invoke(new IntSizeHolder(size), new Constraints(constraints));
         AnchoredDragController layout = this.layoutCallback;
         layout.updateAnchors((DragAnchors)result.getFirst(), result.getSecond());
      }

      // Only a lookahead pass sets the flag, and regular passes leave it unchanged. onDetach
      // clears it again.
      this.hasMeasured = scope.isLookingAhead() ? true : this.hasMeasured;
      return MeasureScope.layout(scope, placeable.width, placeable.height, new SwitchLambda(scope, this, placeable, 6));
   }
}
