/*
 * A ScrollStateHolder that forwards all four of its measurement calls to another holder kept in a
 * MutableState2. The delegate is read again on every call. Assigning a new value to the state
 * therefore switches every later measurement to that holder without rebuilding this object.
 */
package app.ui2;

import app.insets.ScrollStateHolder;
import app.state.ComposeRuntime;
import app.state.MutableState2;
import app.unit.Density;
import app.unit.LayoutDirectionHolder;

public final class DelegatingIntrinsics implements ScrollStateHolder {
   public final MutableState2 delegate;

   public DelegatingIntrinsics(ScrollStateHolder initial) {
      // The initial holder must be non-null, because each method casts the state value and calls
      // it directly.
      this.delegate = ComposeRuntime.mutableStateOf(initial);
   }

   @Override
   public final int measure(Density density, LayoutDirectionHolder layoutDirection) {
      return ((ScrollStateHolder)this.delegate.getValue()).measure(density, layoutDirection);
   }

   @Override
   public final int minIntrinsicWidth(Density density) {
      return ((ScrollStateHolder)this.delegate.getValue()).minIntrinsicWidth(density);
   }

   @Override
   public final int maxIntrinsicHeight(Density density, LayoutDirectionHolder layoutDirection) {
      return ((ScrollStateHolder)this.delegate.getValue()).maxIntrinsicHeight(density, layoutDirection);
   }

   @Override
   public final int minIntrinsicHeight(Density density) {
      return ((ScrollStateHolder)this.delegate.getValue()).minIntrinsicHeight(density);
   }
}
