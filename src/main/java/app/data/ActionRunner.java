/*
 * Returns MessageSerializer.INSTANCE, a static field, typed as b_2; holds no state.
 */
package app.data;

import tb.b_2;

public final class ActionRunner {
  public final b_2 serializer() {
    return MessageSerializer.INSTANCE;
  }
}
