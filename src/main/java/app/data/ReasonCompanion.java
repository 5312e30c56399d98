package app.data;

import tb.b_2;

public final class ReasonCompanion {
  /**
   * Hands back the static MemberNicknameSerializer.INSTANCE field (a server role's serializer); no new object per call.
   */
  public final b_2 serializer() {
    return MemberNicknameSerializer.INSTANCE;
  }
}
