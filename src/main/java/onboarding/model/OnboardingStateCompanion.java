/*
 * Gives access to the serializer for onboarding state by returning
 * OnboardingStateSerializer.INSTANCE.
 */
package onboarding.model;

import tb.b_2;

public final class OnboardingStateCompanion {
   public final b_2 serializer() {
      return OnboardingStateSerializer.INSTANCE;
   }
}
