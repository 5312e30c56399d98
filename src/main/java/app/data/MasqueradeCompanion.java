/*
 * Returns MasqueradeSerializer.INSTANCE, a static field, typed as b_2; holds no state.
 */
package app.data;

import tb.b_2;

public final class MasqueradeCompanion {
  public final b_2 serializer() {
    return MasqueradeSerializer.INSTANCE;
  }
}
