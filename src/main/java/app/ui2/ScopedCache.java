/*
 * InteractionSource tied to a long key. It holds an insertion-ordered map and a ScopedFlow built
 * over the owner's interaction flow with kind 0, and getScopeContext returns that ScopedFlow.
 * entries is assigned before the ScopedFlow receives this object during construction.
 */
package app.ui2;

import app.flow.SharedFlowHolder;
import app.flow.SharedFlowSource;
import app.interaction.InteractionSource;
import app.interaction.MutableInteractionSource;

import java.util.LinkedHashMap;

public final class ScopedCache implements InteractionSource {
   public final long cacheKey;
   public final LinkedHashMap entries;
   public final ScopedFlow scope;

   public ScopedCache(MutableInteractionSource owner, long cacheKey) {
      this.cacheKey = cacheKey;
      this.entries = new LinkedHashMap();
      SharedFlowSource scopeContext = owner.interactions;
      ScopedFlow flow = new ScopedFlow(scopeContext, this, 0);
      this.scope = flow;
   }

   @Override
   public final SharedFlowHolder getScopeContext() {
      return this.scope;
   }
}
