package app.data;

import tb.b_2;

public final class ComposeBridge {
  public final b_2 serializer() {
    // Hands back the static ReadableState.INSTANCE field (the server serializer); no new object per call.
    return ReadableState.INSTANCE;
  }
}
