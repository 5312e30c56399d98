/*
 * Returns BoxSerializer.INSTANCE, a static field, typed as b_2; holds no state.
 */
package app.data;

import tb.b_2;

public final class BoxCompanion {
  public final b_2 serializer() {
    return BoxSerializer.INSTANCE;
  }
}
