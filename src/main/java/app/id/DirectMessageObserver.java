/*
 * Receives values through b and turns each one into a write on the single captured h0_2, with kind
 * choosing the rule. Kind 0 looks through ChannelCache's channels rather than the passed list and
 * sets the state to true only when it finds a match. Any other kind reads an E0.c_2 update and
 * writes true or false, depending on two of its fields, on every call.
 */
package app.id;

import F0.h0_2;

import app.brand.ChannelCache;
import app.data.ChannelInfo;
import app.data.ChannelType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class DirectMessageObserver implements hb.i_2 {
   public final int kind;
   public final h0_2 state;

   public DirectMessageObserver(h0_2 state, int kind) {
      this.kind = kind;
      this.state = state;
   }

   @Override
   public final Object b(Object value, Continuation continuation) {
      int kind = this.kind;
      boolean found = false;
      h0_2 state = this.state;
      switch(kind) {
         case 0:
            List list = (List)value;
            // An empty cache skips the scan, leaving matches false and the state untouched.
            ArrayList channels = ChannelCache.getChannels();
            boolean matches;
            // Looks for a direct message channel that includes the fixed recipient id
            if (!channels.isEmpty()) {
               Iterator iterator = channels.iterator();

               // A channel that is not a DirectMessage, or that has null recipients, counts as no
               // match, and the loop moves on; the first match sets found and stops the scan,
               // while running out of channels leaves found false.
               while(true) {
                  if (iterator.hasNext()) {
                     ChannelInfo channel = (ChannelInfo)iterator.next();
                     if (channel.channelType != ChannelType.DirectMessage) {
                        matches = false;
                     } else {
                        List recipients = channel.recipients;
                        if (recipients != null ? recipients.contains("01FC17E1WTM2BGE4F3ARN3FDAF") : false) {
                           matches = true;
                        } else {
                           matches = false;
                        }
                     }

                     if (!matches) {
                        continue;
                     }

                     found = true;
                  }

                  matches = found;
                  break;
               }
            } else {
               matches = false;
            }

            // This branch only ever writes TRUE, so once set, the state stays true through later
            // calls that find no match.
            if (matches) {
               F0.E_2 local = LocalContextProvider.compositionLocal;
               state.setValue(Boolean.TRUE);
            }

            return Unit.INSTANCE;
         default:
            E0.c_2 update = (E0.c_2)value;
            Set firstSet = E0.e_2.v;
            boolean enabled;
            // Only the pair a == 2 and b != 0 enables: a=2, b=5 gives true, a=2, b=0 gives false,
            // and a=1 gives false whatever b holds.
            if (update.a == 2) {
               Set secondSet = E0.b_2.v;
               if (update.b != 0) {
                  enabled = true;
               } else {
                  enabled = false;
               }
            } else {
               enabled = false;
            }

            F0.E_2 currentLocal = LocalContextProvider.compositionLocal;
            // Unlike kind 0, this branch writes on every call, so the state can return to false.
            state.setValue(enabled);
            return Unit.INSTANCE;
      }
   }
}
