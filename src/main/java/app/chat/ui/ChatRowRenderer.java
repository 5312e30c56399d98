/*
 * Captures every argument of a ChatInputBar.Content call in final fields. When invoked as a
 * Function2 with a Composer and an Integer, it replays that call so the same content can be
 * composed again. The constructor only copies its parameters, and invoke passes them back in the
 * constructor's order after adjusting the two main int flag words.
 */
package app.chat.ui;

import app.data.ChannelType;
import app.state.ComposeRuntime;
import app.state.Composer;

import ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ChatRowRenderer implements Function2 {
    public final boolean enabled;
    public final boolean expanded;
    public final int extraFlags;
    public final int flags;
    public final int flagsTwo;
    public final ChannelType item;
    public final String label;
    public final boolean loading;
    public final Modifier modifier;
    public final Function0 onAction;
    public final Function0 onCancel;
    public final Function0 onConfirm;
    public final Function0 onDismiss;
    public final Function0 onDone;
    public final Function1 onResult;
    public final Function1 onSelect;
    public final Function1 onTextChange;
    public final String placeholder;
    public final boolean selected;
    public final boolean singleLine;
    public final String title;
    public final Object value;
    public final String hint;

    /**
     * Parameters map one to one onto fields, but some are stored under other names: onIconClick
     * becomes onSelect, onChannelAction becomes onAction, function0 becomes onDone and function1
     * becomes onResult, while i, i2 and i3 become flags, flagsTwo and extraFlags.
     */
    public ChatRowRenderer(String str, Function1 onIconClick, Function0 onDismiss, Function1 onTextChange, Function0 onConfirm, Function0 onCancel, Function0 onChannelAction, ChannelType item, String str2, Modifier modifier, boolean z, boolean z2, boolean z3, boolean z4, String str3, String hint, boolean z5, Object obj, Function0 function0, Function1 function1, int i, int i2, int i3) {
        this.title = str;
        this.onSelect = onIconClick;
        this.onDismiss = onDismiss;
        this.onTextChange = onTextChange;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.onAction = onChannelAction;
        this.item = item;
        this.label = str2;
        this.modifier = modifier;
        this.enabled = z;
        this.selected = z2;
        this.expanded = z3;
        this.loading = z4;
        this.placeholder = str3;
        this.hint = hint;
        this.singleLine = z5;
        this.value = obj;
        this.onDone = function0;
        this.onResult = function1;
        this.flags = i;
        this.flagsTwo = i2;
        this.extraFlags = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 of flags is forced on before it goes through updateChangedFlags, flagsTwo goes
        // through unchanged and extraFlags is passed as stored; with flags 4 the value handed to
        // updateChangedFlags is 5.
        int updateChangedFlags = ComposeRuntime.updateChangedFlags(this.flags | 1);
        int updateChangedFlags2 = ComposeRuntime.updateChangedFlags(this.flagsTwo);
        ChatInputBar.Content(this.title, this.onSelect, this.onDismiss, this.onTextChange, this.onConfirm, this.onCancel, this.onAction, this.item, this.label, this.modifier, this.enabled, this.selected, this.expanded, this.loading, this.placeholder, this.hint, this.singleLine, this.value, this.onDone, this.onResult, composer, updateChangedFlags, updateChangedFlags2, this.extraFlags);
        return Unit.INSTANCE;
    }
}
