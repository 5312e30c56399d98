/*
 * Returns Actor.INSTANCE, a static field, typed as b_2; holds no state.
 */
package app.data;

import tb.b_2;

public final class ActorCompanion {
  public final b_2 serializer() {
    return Actor.INSTANCE;
  }
}
