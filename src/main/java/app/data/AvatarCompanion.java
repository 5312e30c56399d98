/*
 * Returns AvatarSerializer.INSTANCE, a static field, typed as b_2; holds no state.
 */
package app.data;

import tb.b_2;

public final class AvatarCompanion {
  public final b_2 serializer() {
    return AvatarSerializer.INSTANCE;
  }
}
