/*
 * Returns PendingItem.INSTANCE, a static field, typed as b_2; holds no state.
 */
package app.data;

import tb.b_2;

public final class ChannelItem {
  public final b_2 serializer() {
    return PendingItem.INSTANCE;
  }
}
