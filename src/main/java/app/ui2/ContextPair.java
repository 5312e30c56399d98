/*
 * Immutable pair of a MutatePriority and a JobHandle, both set once in the constructor and exposed
 * as final fields.
 */
package app.ui2;

import app.coroutines.JobHandle;
import app.foundation.MutatePriority;

public final class ContextPair {
   public final MutatePriority first;
   public final JobHandle second;

   public ContextPair(MutatePriority first, JobHandle second) {
      this.first = first;
      this.second = second;
   }
}
