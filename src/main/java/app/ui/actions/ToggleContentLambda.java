/*
 * Composable lambda with two field layouts set by its constructors: the nine-argument
 * string-and-callbacks one fixes kind 1, and the channel-input one fixes kind 0. Kind 0 renders a
 * TextButton enabled from a MutableState, with a remembered InputValidationAction as its handler.
 * Any other kind forwards the strings, three Function1 callbacks and the list to
 * ComposeFunctions.ToggleContent. Under kind 0 the names don't describe the contents: subtitle
 * holds the input state, tag the context, items the user, onDismiss the scope, and scope and hint
 * the two MutableStates.
 */
package app.ui.actions;

import async.CoroutineScope;

import app.data.User;

import input.ChannelInputState;

import presence.ComposeFunctions;

import app.state.ComposeRuntime;
import app.state.Composer;
import app.state.ComposerEmpty;
import app.state.ComposerImpl;
import app.state.MutableState;
import runtime.State;

import app.ui.ButtonSurface;

import android.content.Context;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ToggleContentLambda implements Function2 {
    public final int kind;
    public final String title;
    public final Object subtitle;
    public final Object tag;
    public final Function onSelect;
    public final Object items;
    public final Object onDismiss;
    public final Object scope;
    public final Object hint;

    /**
     * Fixes kind 1; the list goes into scope and the fourth string into hint, matching the order
     * ToggleContent receives them in.
     */
    public ToggleContentLambda(String str, String str2, String str3, Function1 function1, Function1 function12, Function1 function13, List list, String str4, int i) {
        this.kind = 1;
        this.title = str;
        this.subtitle = str2;
        this.tag = str3;
        this.onSelect = function1;
        this.items = function12;
        this.onDismiss = function13;
        this.scope = list;
        this.hint = str4;
    }

    /**
     * Fixes kind 0; the title string is passed to the validation action, and the first
     * MutableState controls whether the button is enabled.
     */
    public ToggleContentLambda(ChannelInputState channelInputState, Context context, String str, Function0 function0, User user, CoroutineScope coroutineScope, MutableState mutableState, MutableState mutableState2) {
        this.kind = 0;
        this.subtitle = channelInputState;
        this.tag = context;
        this.title = str;
        this.onSelect = function0;
        this.items = user;
        this.onDismiss = coroutineScope;
        this.scope = mutableState;
        this.hint = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                ChannelInputState channelInputState = (ChannelInputState) this.subtitle;
                Context context = (Context) this.tag;
                Function0 function0 = (Function0) this.onSelect;
                User user = (User) this.items;
                CoroutineScope coroutineScope = (CoroutineScope) this.onDismiss;
                State enabledState = (MutableState) this.scope;
                MutableState mutableState = (MutableState) this.hint;
                Composer composer = (Composer) obj;
                int flags = (Integer) obj2;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // The body runs only if shouldCompose allows it; flags whose low two bits are 2
                // make its second argument false, e.g. flags 2, and otherwise the group is
                // skipped.
                if (composerImpl.shouldCompose(flags & 1, (flags & 3) != 2)) {
                    // Read on each composed pass, not remembered; the state must hold a non-null
                    // Boolean, because unboxing null throws.
                    boolean booleanValue = (Boolean) enabledState.getValue();
                    String str = this.title;
                    // Six inputs are compared with non-short-circuit |, so each check runs every
                    // pass; the second MutableState goes into the action but is not compared, so
                    // replacing only it keeps the old action.
                    boolean changed = composerImpl.changed(channelInputState) | composerImpl.changedInstance(context) | composerImpl.changed(str) | composerImpl.changed(function0) | composerImpl.changedInstance(user) | composerImpl.changedInstance(coroutineScope);
                    Object remembered = composerImpl.rememberedValue();
                    // A new InputValidationAction is stored only on a change or on the first pass;
                    // otherwise the remembered instance stays the click handler.
                    if (changed || remembered == ComposerEmpty.Empty) {
                        remembered = new InputValidationAction(channelInputState, context, str, function0, user, coroutineScope, mutableState);
                        composerImpl.updateValue(remembered);
                    }
                    // The enabled flag read above is the third argument, so the button's
                    // clickability follows the first MutableState.
                    ButtonSurface.TextButton((Function0) remembered, null, booleanValue, null, null, null, SimpleTextHelper.toggleButtonContent, composerImpl, 805306368, 506);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                // The kind 1 layout is cast back here: subtitle, tag and hint as strings,
                // onSelect, items and onDismiss as Function1, and scope as the list.
                ComposeFunctions.ToggleContent(this.title, (String) this.subtitle, (String) this.tag, (Function1) this.onSelect, (Function1) this.items, (Function1) this.onDismiss, (List) this.scope, (String) this.hint, composer2, ComposeRuntime.changedFlags(224257));
                return Unit.INSTANCE;
            }
        }
    }
}
