/*
 * Holds the onboarding flag from a serialized response and compares, hashes and prints by that
 * single value. Construction depends on a bitmask of the fields that were seen, and an instance is
 * created only when the onboarding field is present.
 */
package onboarding.model;

import tb.i_2;

import zb.f0_2;

@i_2
public final class OnboardingResponse {
   public static final OnboardingResponseCompanion Companion = new OnboardingResponseCompanion();
   public final boolean onboarding;

   /**
    * Bit 0 of seenFields marks onboarding as present: seenFields 3 stores the value, while 2 takes
    * the else branch.
    */
   public OnboardingResponse(int seenFields, boolean onboarding) {
      if ((seenFields & 1) == 1) {
         this.onboarding = onboarding;
      } else {
         // If f0_2.h returns normally, throw null raises a NullPointerException, so the
         // constructor never finishes without bit 0 set.
         f0_2.h(seenFields, 1, OnboardingResponseSerializer.INSTANCE.getDescriptor());
         throw null;
      }
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof OnboardingResponse)) {
         return false;
      } else {
         OnboardingResponse other = (OnboardingResponse)o;
         return this.onboarding == other.onboarding;
      }
   }

   /**
    * The hash comes from the same single field that equals compares, keeping equal responses in
    * the same hash bucket.
    */
   @Override
   public final int hashCode() {
      return Boolean.hashCode(this.onboarding);
   }

   @Override
   public final String toString() {
      return "OnboardingResponse(onboarding=" + this.onboarding + ")";
   }
}
