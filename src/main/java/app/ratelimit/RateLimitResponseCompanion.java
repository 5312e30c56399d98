/*
 * Returns RateLimitResponseSerializer.INSTANCE, a static field, typed as b_2; holds no state.
 */
package app.ratelimit;

import tb.b_2;

public final class RateLimitResponseCompanion {
  public final b_2 serializer() {
    return RateLimitResponseSerializer.INSTANCE;
  }
}
