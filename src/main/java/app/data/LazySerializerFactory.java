/*
 * Acts as a Function0 whose fixed integer selector decides which serializer object invoke
 * produces. Most branches wrap a serializer INSTANCE in a new d_2 or F_2 on every call, so callers
 * that want one shared result must cache it themselves, for example in a Lazy. A few branches
 * return a companion's serializer, one builds an enum serializer, and one throws instead of
 * returning.
 */
package app.data;

import Ab.C_2;
import Ab.p_2;
import app.model.EntrySerializer;
import kotlin.jvm.functions.Function0;
import serialization.a_2;
import zb.F_2;
import zb.d_2;
import zb.f0_2;
import zb.t0_2;

public final class LazySerializerFactory implements Function0 {
  /**
   * Fixed at construction; values 0 through 28 pick a case, and every other value, negative ones
   * included, falls to the default branch.
   */
  public final int selector;

  @Override
  public final Object invoke() {
    switch (this.selector) {
      case 0:
        // Selectors 0, 3, 10, 11 and 27 all build this same d_2 around t0_2.a.
        return new d_2(t0_2.a, 0);
      case 1:
        return new d_2(AvatarSerializer.INSTANCE, 0);
      case 2:
        return new d_2(PresenceSerializer.INSTANCE, 0);
      case 3:
        return new d_2(t0_2.a, 0);
      case 4:
        // Selectors 4 and 14 both delegate to DrawerViewModel's companion rather than building a
        // wrapper.
        return DrawerViewModel.Companion.serializer();
      case 5:
        return new d_2(MessageSerializer.INSTANCE, 0);
      case 6:
        return new d_2(UserSerializer.INSTANCE, 0);
      case 7:
        return new d_2(MemberSerializer.instance, 0);
      case 8:
        // Selectors 8 and 9 build identical F_2 objects; case 9 only names the shared value first.
        return new F_2(t0_2.a, t0_2.a, 1);
      case 9:
        t0_2 stringSerializer = t0_2.a;
        return new F_2(stringSerializer, stringSerializer, 1);
      case 10:
        return new d_2(t0_2.a, 0);
      case 11:
        return new d_2(t0_2.a, 0);
      case 12:
        return new d_2(ServerSerializer.INSTANCE, 0);
      case 13:
        // Selectors 13 and 17 build the same F_2 pairing t0_2.a with ReasonSerializer.INSTANCE.
        return new F_2(t0_2.a, ReasonSerializer.INSTANCE, 1);
      case 14:
        return DrawerViewModel.Companion.serializer();
      case 15:
        return new d_2(ChannelSerializer.INSTANCE, 0);
      case 16:
        return new d_2(ServerSerializer.INSTANCE, 0);
      case 17:
        return new F_2(t0_2.a, ReasonSerializer.INSTANCE, 1);
      case 18:
        return new d_2(CallStateSerializer.INSTANCE, 0);
      case 19:
        return UserReportReason.Companion.serializer();
      case 20:
        // Builds from the name string and the full UserReportReason.values() array, so adding an
        // enum constant changes this result without an edit here.
        return f0_2.d("chat.stoat.core.model.schemas.UserReportReason", UserReportReason.values());
      case 21:
        return new F_2(t0_2.a, a_2.c(p_2.a), 1);
      case 22:
        return new F_2(t0_2.a, a_2.c(p_2.a), 1);
      case 23:
        return new d_2(EntrySerializer.INSTANCE, 0);
      case 24:
        // Selector 24 never yields a value; any caller that invokes it gets this
        // IllegalStateException.
        throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
      case 25:
        return new d_2(PresenceSerializer.INSTANCE, 0);
      case 26:
        return new d_2(C_2.a, 0);
      case 27:
        return new d_2(t0_2.a, 0);
      case 28:
        return new d_2(UserSerializer.INSTANCE, 0);
      default:
        // Reached for any selector outside 0 to 28, for example 29 or -1.
        return new d_2(ReadableState.INSTANCE, 0);
    }
  }

  public LazySerializerFactory(int i) {
    this.selector = i;
  }
}
