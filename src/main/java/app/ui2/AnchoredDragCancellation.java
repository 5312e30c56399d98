/*
 * Cancellation signal for a finished anchored drag. fillInStackTrace installs the shared empty
 * array, so creating or throwing it records no frames.
 */
package app.ui2;

import java.util.concurrent.CancellationException;

public final class AnchoredDragCancellation extends CancellationException {
   public AnchoredDragCancellation() {
      super("Anchored drag finished");
   }

   @Override
   public final Throwable fillInStackTrace() {
      StackTraceElement[] emptyStack = ComposeHelpers.EMPTY_STACK_TRACE;
      this.setStackTrace(emptyStack);
      return this;
   }
}
