/*
 * Returns PermissionDescriptionSerializer.INSTANCE, a static field, typed as b_2; holds no state.
 */
package app.data;

import tb.b_2;

public final class PermissionDescriptionCompanion {
  public final b_2 serializer() {
    return PermissionDescriptionSerializer.INSTANCE;
  }
}
