/*
 * Turns a stored label and click callback into one composable action element whenever it is
 * invoked with a composer. The kind chosen at construction routes the call: 0 goes to
 * ComposeBridge.actionRow, 1 to ComposeBridge.actionLink, 2 and 3 to ActionButtons.button, 4 and 5
 * to FeedbackItems.item, 6 and 7 to FeedbackItems.row, and 8 or any other value to
 * FeedbackItems.card. Only the first invoke argument is read; the second is ignored, and every
 * path returns Unit.INSTANCE.
 */
package app.ui.actions;

import app.state.Composer;
import app.state.ComposeRuntime;
import app.feedback.ui.FeedbackItems;
import app.ui3.ActionButtons;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DelegateCallLambda implements Function2 {
    public final int kind;
    public final String text;
    public final Function0 onClick;

    /**
     * Both constructors fill the same three fields and drop their third int; they differ only in
     * whether the label or the callback comes first.
     */
    public DelegateCallLambda(String text, Function0 onClick, int unused, int kind) {
        this.kind = kind;
        this.text = text;
        this.onClick = onClick;
    }

    /**
     * Kind is not range-checked, so a value such as 42 falls to the default branch and draws a
     * card.
     */
    public DelegateCallLambda(Function0 onClick, String text, int unused, int kind) {
        this.kind = kind;
        this.onClick = onClick;
        this.text = text;
    }

    @Override
    public final Object invoke(Object value1, Object value2) {
        switch (kind) {
            case 0:
                // The composer is cast without a check, so a first argument that is not a Composer
                // throws ClassCastException before anything is drawn.
                Composer composer = (Composer) value1;
                // The first four kinds pass 49 to updateChangedFlags and put the result before the
                // composer, label and callback; the feedback kinds from 4 on pass 7 instead.
                ComposeBridge.actionRow(ComposeRuntime.updateChangedFlags(49), composer, this.text, this.onClick);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) value1;
                ComposeBridge.actionLink(ComposeRuntime.updateChangedFlags(49), composer2, this.text, this.onClick);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) value1;
                ActionButtons.button(ComposeRuntime.updateChangedFlags(49), composer3, this.text, this.onClick);
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) value1;
                // Kind 3 repeats kind 2 exactly, as 5 does with 4, 7 with 6, and the default with
                // 8, so each pair yields the same element.
                ActionButtons.button(ComposeRuntime.updateChangedFlags(49), composer4, this.text, this.onClick);
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) value1;
                FeedbackItems.item(ComposeRuntime.updateChangedFlags(7), composer5, this.text, this.onClick);
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) value1;
                FeedbackItems.item(ComposeRuntime.updateChangedFlags(7), composer6, this.text, this.onClick);
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) value1;
                FeedbackItems.row(ComposeRuntime.updateChangedFlags(7), composer7, this.text, this.onClick);
                return Unit.INSTANCE;
            case 7:
                Composer composer8 = (Composer) value1;
                FeedbackItems.row(ComposeRuntime.updateChangedFlags(7), composer8, this.text, this.onClick);
                return Unit.INSTANCE;
            case 8:
                Composer composer9 = (Composer) value1;
                FeedbackItems.card(ComposeRuntime.updateChangedFlags(7), composer9, this.text, this.onClick);
                return Unit.INSTANCE;
            default:
                Composer composer10 = (Composer) value1;
                FeedbackItems.card(ComposeRuntime.updateChangedFlags(7), composer10, this.text, this.onClick);
                return Unit.INSTANCE;
        }
    }
}
