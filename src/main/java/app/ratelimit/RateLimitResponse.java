/*
 * Holds one required integer, retryAfter, with value-based equals, hashCode and toString;
 * deserialization fails unless the field was present.
 */
package app.ratelimit;

import tb.i_2;
import zb.f0_2;

@i_2
public final class RateLimitResponse {
  public static final RateLimitResponseCompanion Companion = new RateLimitResponseCompanion();
  public final int retryAfter;

  public RateLimitResponse(int i2, int i) {
    // Bit 0 of i2 marks retryAfter as present; if it is clear, control goes to f0_2.h.
    if (1 == (i2 & 1)) {
      this.retryAfter = i;
    } else {
      f0_2.h(i2, 1, RateLimitResponseSerializer.INSTANCE.getDescriptor());
      // If f0_2.h returns normally, throwing null raises a NullPointerException, so no instance
      // exists without retryAfter.
      throw null;
    }
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof RateLimitResponse)) {
      return false;
    }
    int i = ((RateLimitResponse) obj).retryAfter;
    return this.retryAfter == i;
  }

  @Override
  public final int hashCode() {
    return Integer.hashCode(this.retryAfter);
  }

  @Override
  public final String toString() {
    return "RateLimitResponse(retryAfter=" + this.retryAfter + ")";
  }
}
