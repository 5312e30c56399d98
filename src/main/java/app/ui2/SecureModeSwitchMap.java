/*
 * Maps SecureFlagPolicy ordinals to the case numbers 1 to 3 for switch statements. Each entry is
 * guarded, so a constant missing at runtime leaves its slot at 0 instead of failing class
 * initialization.
 */
package app.ui2;

import app.window.SecureFlagPolicy;

public abstract class SecureModeSwitchMap {
   public static final int[] policySwitchMap;

   static {
      int[] ordinals = new int[SecureFlagPolicy.values().length];

      try {
         ordinals[SecureFlagPolicy.SecureOff.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      try {
         ordinals[SecureFlagPolicy.SecureOn.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      try {
         ordinals[SecureFlagPolicy.Inherit.ordinal()] = 3;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      policySwitchMap = ordinals;
   }
}
