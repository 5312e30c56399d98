package app.data;

import tb.b_2;

public final class AttachmentCompanion {
  /**
   * Returns the static AvatarSerializer.INSTANCE field (a file's serializer), so each call gives the same object.
   */
  public final b_2 serializer() {
    return AvatarSerializer.INSTANCE;
  }
}
