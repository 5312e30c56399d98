package app.data;

import tb.b_2;

public final class ComposeBridge {
  public final b_2 serializer() {
    // Hands back the static ServerSerializer.INSTANCE field; no new object per call.
    return ServerSerializer.INSTANCE;
  }
}
