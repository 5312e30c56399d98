/*
 * Moves the connection into the Reconnecting state held by ActionHolder and hands a reconnect job
 * to eb.K_2.o on the captured scope. Kind 0 does this only from Disconnected, while any other kind
 * does it unconditionally with a ForcedReconnectJob.
 */
package app.id;

import app.connection.ActionHolder;
import app.connection.Actor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReconnectAction implements Function0 {
   public final int kind;
   public final kotlinx.coroutines.CoroutineScope scope;

   public ReconnectAction(kotlinx.coroutines.CoroutineScope scope, int kind) {
      this.kind = kind;
      this.scope = scope;
   }

   @Override
   public final Object invoke() {
      int kind = this.kind;
      kotlinx.coroutines.CoroutineScope scope = this.scope;
      switch(kind) {
         case 0:
            ActionHolder holder = ActionHolder.INSTANCE;
            // The state is set before the job is handed off, so a repeated kind 0 call sees
            // Reconnecting and starts no second job unless something else returns the state to
            // Disconnected.
            if (ActionHolder.getState() == Actor.Disconnected) {
               ActionHolder.setState(Actor.Reconnecting);
               eb.K_2.o(scope, null, null, new ReconnectJob(2, null), 3);
            }

            return Unit.INSTANCE;
         default:
            ActionHolder holderInstance = ActionHolder.INSTANCE;
            // The state is not checked here, so this path starts a new job even while a reconnect
            // is already marked.
            ActionHolder.setState(Actor.Reconnecting);
            eb.K_2.o(scope, null, null, new ForcedReconnectJob(2, null), 3);
            return Unit.INSTANCE;
      }
   }
}
