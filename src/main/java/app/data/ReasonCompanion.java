package app.data;

import tb.b_2;

public final class ReasonCompanion {
  /**
   * Hands back the static ReasonSerializer.INSTANCE field; no new object per call.
   */
  public final b_2 serializer() {
    return ReasonSerializer.INSTANCE;
  }
}
