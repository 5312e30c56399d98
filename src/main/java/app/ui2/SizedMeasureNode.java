/*
 * Layout modifier node that measures its child at the incoming constraints and passes the packed
 * child size and constraints to measureFunction. The returned pair's first element is treated as
 * SwipeAnchors, and both elements go to sizeCallback.updateAnchors. The node then places the child
 * at its measured size. Regular passes always redo this. Lookahead passes do it only once between
 * detaches.
 */
package app.ui2;

import app.layout.ListState;
import app.layout.MeasureResult;
import app.layout.MeasureScope;
import app.layout.Placeable;
import app.modifier.ModifierNode;
import app.node.LayoutModifierNode;
import app.ui.SwitchLambda;
import app.ui.lambda.AnchoredSwipeState;
import app.ui.lambda.ItemInteraction;
import app.ui.lambda.SwipeAnchors;
import app.unit.Constraints;
import app.unit.IntSizeHolder;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;

public final class SizedMeasureNode extends ModifierNode implements LayoutModifierNode {
   public Function2 measureFunction;
   public AnchoredSwipeState sizeCallback;
   public ItemInteraction sizeState;
   public boolean hasMeasured;

   @Override
   public final void onDetach() {
      this.hasMeasured = false;
   }

   @Override
   public final MeasureResult measure(MeasureScope scope, ListState measurable, long constraints) {
      Placeable placeable = measurable.measure(constraints);
      // A lookahead pass skips the anchor update once hasMeasured is set. onDetach clears the
      // flag.
      if (!scope.isLookingAhead() || !this.hasMeasured) {
         // Width goes in the high 32 bits and height in the low 32. For example, 30 by 7 becomes
         // (30L << 32) | 7.
         long size = (long)placeable.width << 32 | placeable.height & 4294967295L;
         Pair result = (Pair)this.measureFunction.invoke(new IntSizeHolder(size), new Constraints(constraints));
         AnchoredSwipeState callback = this.sizeCallback;
         callback.updateAnchors((SwipeAnchors)result.getFirst(), result.getSecond());
      }

      // Only a lookahead pass sets the flag; a regular pass keeps the previous value.
      this.hasMeasured = scope.isLookingAhead() ? true : this.hasMeasured;
      return MeasureScope.layout(scope, placeable.width, placeable.height, new SwitchLambda(scope, this, placeable, 7));
   }
}
