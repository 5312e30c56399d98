package app.data;

import tb.b_2;

public final class SpecialCompanion {
  /**
   * Returns the static SpecialSerializer.INSTANCE field, so each call gives the same object.
   */
  public final b_2 serializer() {
    return SpecialSerializer.INSTANCE;
  }
}
