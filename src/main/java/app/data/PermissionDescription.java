/*
 * Holds two long values, a and d, with value-based equals, hashCode and toString. The
 * deserialization constructor insists that both fields were present, while the no-argument
 * constructor sets both to zero.
 */
package app.data;

import tb.i_2;
import zb.f0_2;

@i_2
public final class PermissionDescription {
  public static final PermissionDescriptionCompanion Companion = new PermissionDescriptionCompanion();
  public final long a;
  public final long d;

  public PermissionDescription(long j, long j2, int i) {
    // Both bits 0 and 1 must be set. For example, i=1 gives 1 & 3 = 1, which is not 3, so control
    // goes to f0_2.h.
    if (3 == (i & 3)) {
      this.a = j;
      this.d = j2;
      return;
    }
    f0_2.h(i, 3, PermissionDescriptionSerializer.INSTANCE.getDescriptor());
    // If f0_2.h returns normally, throwing null raises a NullPointerException, so construction
    // never completes with fields missing.
    throw null;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof PermissionDescription)) {
      return false;
    }
    PermissionDescription permissionDescription = (PermissionDescription) obj;
    if (this.a != permissionDescription.a) {
      return false;
    }
    return this.d == permissionDescription.d;
  }

  @Override
  public final int hashCode() {
    int hashCode = Long.hashCode(this.a);
    // Combines the two hashes with the usual 31 multiplier, so a and d are order-sensitive.
    return Long.hashCode(this.d) + (hashCode * 31);
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder("PermissionDescription(a=");
    sb.append(this.a);
    sb.append(", d=");
    sb.append(this.d);
    sb.append(")");
    return sb.toString();
  }

  public PermissionDescription() {
    this.a = 0;
    this.d = 0;
  }
}
