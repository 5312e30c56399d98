/*
 * Writes one fixed value into the captured h0_2 when invoked, with kind, from 0 to 28 plus a
 * default, choosing the value. Most kinds write FALSE. Kinds 2, 6, 13, 14, 24 and 27 write TRUE,
 * and kinds 16, 18 and 20 write the Sending value of FeedbackSendStatus, ProfileSaver and
 * SubmissionStatus respectively. The value never depends on the state's current contents, so
 * invoking it twice leaves the same result as invoking it once.
 */
package app.id;

import F0.h0_2;

import app.feedback.ui.FeedbackSendStatus;
import app.feedback.ui.ProfileSaver;
import app.feedback.ui.SubmissionStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateResetAction implements Function0 {
   public final int kind;
   public final h0_2 state;

   /**
    * The caller must pair each kind with a state of the matching type: kinds 16, 18 and 20 store
    * enum values, while every other kind stores a Boolean.
    */
   public StateResetAction(h0_2 state, int kind) {
      this.kind = kind;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      int kind = this.kind;
      h0_2 state = this.state;
      switch(kind) {
         case 0:
            state.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
         case 1:
            state.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
         // Kind 2 is the first kind that writes TRUE; for example, kind 2 sets the state to true,
         // while kind 3 sets it back to false.
         case 2:
            state.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
         case 3:
            state.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
         case 4:
            state.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
         case 5:
            state.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
         case 6:
            state.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
         case 7:
            state.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
         case 8:
            state.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
         case 9:
            state.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
         case 10:
            state.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
         case 11:
            state.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
         case 12:
            state.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
         case 13:
            state.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
         case 14:
            state.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
         case 15:
            state.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
         // This and the cases for kinds 18 and 20 are the only ones that write a non-Boolean
         // value.
         case 16:
            state.setValue(FeedbackSendStatus.Sending);
            return Unit.INSTANCE;
         case 17:
            state.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
         case 18:
            state.setValue(ProfileSaver.Sending);
            return Unit.INSTANCE;
         case 19:
            state.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
         case 20:
            state.setValue(SubmissionStatus.Sending);
            return Unit.INSTANCE;
         case 21:
            state.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
         case 22:
            state.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
         case 23:
            state.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
         case 24:
            state.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
         case 25:
            state.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
         case 26:
            state.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
         case 27:
            state.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
         case 28:
            state.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
         // Any kind above 28, or a negative kind, lands here and writes FALSE; kind 29, for
         // example, behaves like kind 28.
         default:
            state.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
      }
   }
}
