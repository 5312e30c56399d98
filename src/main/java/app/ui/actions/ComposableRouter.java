/*
 * Routes a (Composer, int) call to one of several screens or widgets chosen by kind, reading the
 * four untyped fields host, label, callback and state as that kind needs. The constructors fix the
 * field layout: the MFA one sets kind 2, the three-Function0 one kind 7, the scope-and-channel one
 * kind 5, and the other two take kind from an argument. invoke casts the fields back to its
 * branch's types, so a kind built with the wrong constructor fails with a ClassCastException.
 * Branches 0, 3, 5 and 6 compose inline with skip checks and remembered callbacks, and the others
 * delegate with changedFlags(1).
 */
package app.ui.actions;

import async.CoroutineScope;
import app.attachments.SessionDialogs;
import app.attachments.SessionViewModel;
import app.auth.mfa.AuthScreens;
import app.auth.mfa.MfaChallengeViewModel;
import app.channel.ChannelScreenKt;
import composable.ComposableLambdaFactory;
import app.data.ChannelInfo;
import app.data.FetchResult;
import app.data.User;
import layout.Modifier;
import app.media.ui.MediaComponents;
import models.ChannelModel;
import app.state.ComposeRuntime;
import app.state.Composer;
import app.state.ComposerEmpty;
import app.state.ComposerImpl;
import app.state.MutableState;
import app.settings.SettingsContent;
import styles.AnnotatedTextState;
import text.TextStyle;
import app.ui.ActionButtonScaffold;
import ui.ButtonColors;
import app.ui.ButtonSurface;
import app.ui.CallbackDispatcher;
import app.ui.TextComposables;
import widgets.ChannelHeaderContent;
import app.chat.ui.ComposeHelpers;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableRouter implements Function2 {
    public final int kind;
    public final Object host;
    public final Object label;
    public final Object callback;
    public final Object state;

    /**
     * Used for kinds 1 and 4, where host is a list, label the title string, callback a Function0
     * or Function1, and state the remaining argument; kind is the last int.
     */
    public ComposableRouter(String str, List list, Function function, Object obj, int i, int i10) {
        this.kind = i10;
        this.label = str;
        this.host = list;
        this.callback = function;
        this.state = obj;
    }

    /**
     * Fixes kind 2, which forwards all four values to AuthScreens.MfaScreen in this order.
     */
    public ComposableRouter(ChannelModel channelModel, String str, String str2, MfaChallengeViewModel mfaChallengeViewModel, int i) {
        this.kind = 2;
        this.host = channelModel;
        this.label = str;
        this.callback = str2;
        this.state = mfaChallengeViewModel;
    }

    /**
     * Fixes kind 7, which only the default branch handles; label holds the third Function0 here,
     * not a string.
     */
    public ComposableRouter(Function0 function0, Function0 function02, Function0 function03, Modifier modifier, int i) {
        this.kind = 7;
        this.host = function0;
        this.callback = function02;
        this.label = function03;
        this.state = modifier;
    }

    public ComposableRouter(CoroutineScope coroutineScope, String str, ChannelModel channelModel, MutableState mutableState) {
        this.kind = 5;
        this.host = coroutineScope;
        this.label = str;
        this.callback = channelModel;
        this.state = mutableState;
    }

    /**
     * Used for kinds 0, 3 and 6, each of which reads host, callback and state as different types;
     * for example, kind 6 expects host to be ButtonColors and callback ChannelInfo.
     */
    public ComposableRouter(Object obj, Object obj2, String str, Object obj3, int i) {
        this.kind = i;
        this.host = obj;
        this.callback = obj2;
        this.label = str;
        this.state = obj3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                CoroutineScope coroutineScope = (CoroutineScope) this.host;
                Function1 function1 = (Function1) this.callback;
                String str = (String) this.label;
                MutableState mutableState = (MutableState) this.state;
                Composer composer = (Composer) obj;
                int flags = (Integer) obj2;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // The body runs only if shouldCompose agrees; its second argument is false when
                // the low two flag bits equal 2, e.g. flags 2 gives false and flags 3 gives true.
                // Otherwise the group is skipped.
                if (composerImpl.shouldCompose(flags & 1, (flags & 3) != 2)) {
                    // Uses non-short-circuit | so every changed/changedInstance call runs on each
                    // pass. mutableState is not compared, so swapping only the state object keeps
                    // the old dispatcher.
                    boolean changed = composerImpl.changedInstance(coroutineScope) | composerImpl.changedInstance(function1) | composerImpl.changed(str);
                    Object remembered = composerImpl.rememberedValue();
                    // The dispatcher is rebuilt and stored only when an input changed or nothing
                    // was remembered yet (Empty); otherwise the same instance is reused as the
                    // click handler.
                    if (changed || remembered == ComposerEmpty.Empty) {
                        CallbackDispatcher dispatcher = new CallbackDispatcher(6, coroutineScope, function1, str, mutableState);
                        composerImpl.updateValue(dispatcher);
                        remembered = dispatcher;
                    }
                    ButtonSurface.Button((Function0) remembered, null, false, null, null, null, null, null, SimpleTextHelper.buttonLambda, composerImpl, 805306368, 510);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // Forwards to SessionListDialog with label as the title, host as the session list
                // and callback as the Function0.
                SessionDialogs.SessionListDialog((String) this.label, (List) this.host, (Function0) this.callback, (SessionViewModel) this.state, composer, ComposeRuntime.changedFlags(1));
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                AuthScreens.MfaScreen((ChannelModel) this.host, (String) this.label, (String) this.callback, (MfaChallengeViewModel) this.state, composer, ComposeRuntime.changedFlags(1));
                return Unit.INSTANCE;
            }
            case 3: {
                FetchResult fetchResult = (FetchResult) this.host;
                User user = (User) this.callback;
                TextStyle textStyle = (TextStyle) this.state;
                Composer composer = (Composer) obj;
                int flags = (Integer) obj2;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // This branch builds its text from the fetched result and user at each
                // composition; nothing is remembered.
                if (composerImpl.shouldCompose(flags & 1, (flags & 3) != 2)) {
                    // First non-null of the fetched message, nickname, username and id; otherwise the label
                    String str = fetchResult != null ? fetchResult.message : null;
                    // Example: fetchResult null and user with nickname null and username "ann"
                    // ends here with "ann"; if user is also null, the label string is shown.
                    if (str == null) {
                        str = user != null ? user.nickname : null;
                    }
                    if (str == null) {
                        str = user != null ? user.username : null;
                    }
                    if (str == null) {
                        str = user != null ? user.id : null;
                    }
                    if (str == null) {
                        str = (String) this.label;
                    }
                    // The style is the ambient localTextStyle read from the composer, copied with
                    // textStyle applied over it.
                    TextComposables.TextLabel(str, null, 0L, null, 0L, null, null, null, 0L, null, 0L, 2, false, 1, 0,
                            AnnotatedTextState.copyWithStyle((AnnotatedTextState) composerImpl.consume(TextComposables.localTextStyle), textStyle, 0L, null, 33554430),
                            composerImpl, 0, 24960, 110590);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                ComposeHelpers.OptionList((String) this.label, (List) this.host, (Function1) this.callback, (Function0) this.state, composer, ComposeRuntime.changedFlags(1));
                return Unit.INSTANCE;
            }
            case 5: {
                CoroutineScope coroutineScope = (CoroutineScope) this.host;
                String str = (String) this.label;
                ChannelModel channelModel = (ChannelModel) this.callback;
                MutableState mutableState = (MutableState) this.state;
                Composer composer = (Composer) obj;
                int flags = (Integer) obj2;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldCompose(flags & 1, (flags & 3) != 2)) {
                    // Compares scope, label and channel model; mutableState is passed to the
                    // dispatcher but not compared.
                    boolean changed = composerImpl.changedInstance(coroutineScope) | composerImpl.changed(str) | composerImpl.changedInstance(channelModel);
                    Object remembered = composerImpl.rememberedValue();
                    if (changed || remembered == ComposerEmpty.Empty) {
                        // Dispatcher kind 14 receives the state before the label and channel, a
                        // different argument order from branch 0.
                        CallbackDispatcher dispatcher = new CallbackDispatcher(14, coroutineScope, mutableState, str, channelModel);
                        composerImpl.updateValue(dispatcher);
                        remembered = dispatcher;
                    }
                    ButtonSurface.Button((Function0) remembered, null, false, null, null, null, null, null, ChannelScreenKt.lambda1, composerImpl, 805306368, 510);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) obj;
                int flags = (Integer) obj2;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldCompose(flags & 1, (flags & 3) != 2)) {
                    // Builds the Scaffold's two slots as composable lambdas: a
                    // ChannelHeaderContent from callback and label, and a SettingsContent from
                    // state. host supplies the ButtonColors argument.
                    ActionButtonScaffold.Scaffold(ComposableLambdaFactory.create(-1319648159, new ChannelHeaderContent(21, (ChannelInfo) this.callback, (String) this.label), composerImpl), null,
                            ComposableLambdaFactory.create(437978979, new SettingsContent((ChannelModel) this.state, 3), composerImpl), null, 0.0f, 0.0f, null, null, (ButtonColors) this.host, composerImpl, 390);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // Handles kind 7 and any kind not matched above, treating host, callback and label
                // as Function0 and state as a Modifier.
                MediaComponents.AttachmentPicker((Function0) this.host, (Function0) this.callback, (Function0) this.label, (Modifier) this.state, composer, ComposeRuntime.changedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
