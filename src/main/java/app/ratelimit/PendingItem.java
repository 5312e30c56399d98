/*
 * Returns MessageItem.INSTANCE, a static field, typed as b_2; holds no state.
 */
package app.ratelimit;

import tb.b_2;

public final class PendingItem {
  public final b_2 serializer() {
    return MessageItem.INSTANCE;
  }
}
