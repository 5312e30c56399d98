/*
 * Returns CallStateSerializer.INSTANCE, a static field, typed as b_2; holds no state.
 */
package app.data;

import tb.b_2;

public final class CallStateCompanion {
  public final b_2 serializer() {
    return CallStateSerializer.INSTANCE;
  }
}
