package app.data;

import tb.b_2;

public final class MemberCompanion {
  /**
   * Returns the static MemberSerializer.INSTANCE field, so each call gives the same object.
   */
  public final b_2 serializer() {
    return MemberSerializer.INSTANCE;
  }
}
