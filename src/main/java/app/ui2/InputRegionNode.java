/*
 * Modifier node that walks its ancestors with ModifierLocalAccess.traverseAncestors, keyed by
 * ObjectHolder.INSTANCE. It uses PredicateFactory variant 1 on detach and variant 0 in onDraw.
 */
package app.ui2;

import app.modifier.ModifierNode;
import app.node.ModifierLocalAccess;
import app.node.SemanticsModifierNode;
import app.semantics.SemanticsReceiver;
import app.ui.IntCallback;

import kotlin.Unit;

public final class InputRegionNode extends ModifierNode implements SemanticsModifierNode {
   public IntCallback listener;

   @Override
   public final void onDetach() {
      PredicateFactory predicate = new PredicateFactory(1);
      ModifierLocalAccess.traverseAncestors(this, ObjectHolder.INSTANCE, predicate);
   }

   @Override
   public final void onDraw(SemanticsReceiver scope) {
      PredicateFactory predicate = new PredicateFactory(0);
      ModifierLocalAccess.traverseAncestors(this, ObjectHolder.INSTANCE, predicate);
      // listener must be set before drawing, because getClass on a null field throws
      // NullPointerException.
      this.listener.getClass();
      Unit unit = Unit.INSTANCE;
   }
}
