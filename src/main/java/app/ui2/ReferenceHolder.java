/*
 * Pairs an AtomicReference that starts at null with a new CancellableJob, both created per
 * instance in final fields.
 */
package app.ui2;

import app.sync.CancellableJob;

import java.util.concurrent.atomic.AtomicReference;

public final class ReferenceHolder {
   public final AtomicReference reference;
   public final CancellableJob channel;

   public ReferenceHolder() {
      this.reference = new AtomicReference((Object)null);
      this.channel = new CancellableJob();
   }
}
