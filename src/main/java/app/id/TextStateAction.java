/*
 * Writes a text value and a visibility flag into two captured h0_2 states, text first. Kind 0
 * stores the text, replacing null with an empty string, and sets visibility to TRUE. Kinds 1, 2
 * and any other stores the text exactly as given, null included, and sets visibility to FALSE.
 */
package app.id;

import F0.h0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TextStateAction implements Function0 {
   public final int kind;
   public final h0_2 textState;
   public final String text;
   public final h0_2 visibleState;

   public TextStateAction(h0_2 textState, String text, h0_2 visibleState, int kind) {
      this.kind = kind;
      this.textState = textState;
      this.text = text;
      this.visibleState = visibleState;
   }

   /**
    * This constructor always selects kind 0, so an action built through it always shows the text.
    */
   public TextStateAction(String text, h0_2 textState, h0_2 visibleState) {
      this.kind = 0;
      this.text = text;
      this.textState = textState;
      this.visibleState = visibleState;
   }

   @Override
   public final Object invoke() {
      int kind = this.kind;
      h0_2 textState = this.textState;
      switch(kind) {
         case 0:
            Object current = this.text;
            Object value = current;
            // Only kind 0 substitutes for null, so textState receives no null from this branch.
            if (current == null) {
               value = "";
            }

            textState.setValue(value);
            this.visibleState.setValue(Boolean.TRUE);
            break;
         case 1:
            // Here the text is written unchanged, so a null text reaches textState directly.
            textState.setValue(this.text);
            this.visibleState.setValue(Boolean.FALSE);
            break;
         case 2:
            textState.setValue(this.text);
            this.visibleState.setValue(Boolean.FALSE);
            break;
         default:
            textState.setValue(this.text);
            this.visibleState.setValue(Boolean.FALSE);
      }

      return Unit.INSTANCE;
   }
}
