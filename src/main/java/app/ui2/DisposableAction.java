/*
 * A DisposableResult whose run performs one of four cleanups chosen by kind. The three constructor
 * objects play different roles per kind. Kind 0 invokes a callback and then passes an Actor
 * through the w_2 key. Kind 1 saves and unregisters a StateRegistry. Kind 2 drops a key from two
 * collections. Any other kind completes a navigation transition.
 */
package app.ui2;

import androidx.lifecycle.w_2;

import app.collection.IntCounter;
import app.navhost.ScreenNavigator;
import app.navigation.AppState;
import app.navigation.Navigator;
import app.saveable.ActionHolder;
import app.saveable.StateRegistry;
import app.snapshot.MessageList;
import app.state.DisposableResult;
import app.transition.TransitionState;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class DisposableAction implements DisposableResult {
   public final int kind;
   public final Object owner;
   public final Object key;
   public final Object value;

   public DisposableAction(Object owner, Object key, Object value, int kind) {
      this.kind = kind;
      this.owner = owner;
      this.key = key;
      this.value = value;
   }

   @Override
   public final void run() {
      switch (this.kind) {
         // The callback runs before the Actor is handed on.
         case 0:
            ((Function0)this.owner).invoke();
            ((w_2)this.key).k().f((Actor)this.value);
            return;
         case 1:
            ActionHolder holder = (ActionHolder)this.owner;
            IntCounter registries = holder.registries;
            Object key = this.key;
            // Saving and removal happen only if the registry is still the one registered under
            // key. If another registry replaced it, nothing changes.
            Object current = registries.get(key);
            StateRegistry registry = (StateRegistry)this.value;
            if (current == registry) {
               registries.remove(key);
               Map map = holder.savedStates;
               Map saved = registry.performSave();
               // An empty save result deletes any earlier entry instead of storing an empty map.
               if (saved.isEmpty()) {
                  map.remove(key);
               } else {
                  map.put(key, saved);
               }
            }

            return;
         case 2:
            // Removes the key from the MessageList and from the TransitionState key set.
            MessageList list = (MessageList)this.owner;
            Object key2 = this.key;
            list.remove(key2);
            ((TransitionState)this.value).keys.remove(key2);
            return;
         default:
            // Marks the transition to appState complete on the navigator's state, then removes
            // appState from the MessageList.
            Navigator targetAppState = (ScreenNavigator)this.owner;
            AppState appState = (AppState)this.key;
            targetAppState.getState().markTransitionComplete(appState);
            ((MessageList)this.value).remove(appState);
      }
   }
}
