/*
 * Holds a ChannelModel and an int kind, and when invoked with a composer and a boxed flags int,
 * runs one of thirty branches chosen by kind. Kinds 0 to 28 each have an explicit case, and every
 * other value, such as the 29 built by ScreenSectionLambda, falls to the default branch. Wrapper
 * kinds 0, 4, 6, 9 and 22 build a new ScreenContentLambda of another kind around the same item and
 * pass it on as content. Action kinds build and cache a NavAction or NavigateAction for the item
 * and hand it to w5_2.h, and the remaining kinds forward the item to one named screen function.
 * Every branch returns Unit.INSTANCE.
 */
package app.screens;

import A0.v1_2;
import A0.w5_2;
import A0.y8_2;

import app.unread.UnreadScreens;
import app.navigation.NavigationScreens;
import app.call.CallNavigation;
import app.auth.mfa.AuthScreens;
import app.onboarding.NavigateAction;
import app.onboarding.OnboardingScreens;
import app.settings.IconSet;
import ui.search.SearchDestination;
import app.navigation.ChannelModel;
import app.profile.ProfileNavigation;
import app.community.CommunityNavColors;
import app.chat.ChatScreens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
    /**
     * Fixed at construction, so one instance always takes the same branch of invoke.
     */
    public final int kind;
    /**
     * Passed unchanged into a nested lambda, a cached action or a screen function; only the
     * default branch checks it for null.
     */
    public final ChannelModel item;

    /**
     * Used by the wrapper branches to build nested instances, for example case 0 builds kind 1
     * over the same item.
     */
    public ScreenContentLambda(ChannelModel item, int kind) {
        this.kind = kind;
        this.item = item;
    }

    /**
     * The middle int is discarded; item and kind are stored exactly as the two-argument
     * constructor stores them.
     */
    public ScreenContentLambda(ChannelModel item, int unused, int kind) {
        this.kind = kind;
        this.item = item;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int kind = this.kind;
        // Both arguments are cast without checks, so a composer that is not an F0.n_2 or a second
        // argument that is not an Integer throws ClassCastException.
        F0.n_2 composer = (F0.n_2) o;
        Integer flagsObj = (Integer) o1;
        // Each kind renders a different composable body for the given item
        switch (kind) {
            case 0:
                {
                    // Unboxing throws NullPointerException when o1 is null, before any composer
                    // call is made.
                    int flags = flagsObj;
                    // isValid is false only when the low two bits are 10: flags 6 gives 6 & 3 = 2
                    // and isValid false, while flags 7 gives 3 and isValid true; defaultBit is the
                    // lowest bit, 0 for 6 and 1 for 7.
                    boolean isValid = (flags & 3) != 2;
                    int defaultBit = flags & 1;
                    F0.s_2 impl = (F0.s_2) composer;
                    // When P returns true the content is emitted; otherwise the only call is S,
                    // and no nested lambda is built.
                    if (impl.P(defaultBit, isValid)) {
                        // The content argument is a kind 1 lambda over the same item, wrapped by
                        // N0.u_2.d together with a fixed int and impl; kind 1 builds NavAction id
                        // 1.
                        A0.E_2.d(AboutScreenKt.composableOne, null, N0.u_2.d(-536935223, new ScreenContentLambda(this.item, 1), impl), null, 0.0F, null, null,
                                null, impl, 390, 250);
                    } else {
                        impl.S();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    int flags = flagsObj;
                    boolean isValid = (flags & 3) != 2;
                    int defaultBit = flags & 1;
                    F0.s_2 impl = (F0.s_2) composer;
                    if (impl.P(defaultBit, isValid)) {
                        ChannelModel item = this.item;
                        boolean itemChanged = impl.i(item);
                        Object cached = impl.M();
                        // A new NavAction(item, 1) is built and passed to j0 only when i(item)
                        // returns true or M returns F0.m_2.a; otherwise the object M returned is
                        // reused as the action.
                        if (itemChanged || cached == F0.m_2.a) {
                            cached = new NavAction(item, 1);
                            impl.j0(cached);
                        }
                        // The cached object is cast to Function0, so whatever M returned must
                        // implement it or a ClassCastException follows.
                        w5_2.h((Function0) cached, null, false, null, null, AboutScreenKt.composableTwo, impl, 1572864, 62);
                    } else {
                        impl.S();
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    // getClass serves only to throw NullPointerException when o1 is null; the
                    // flags value is otherwise unused in this kind.
                    flagsObj.getClass();
                    // The value passed on comes from F0.b_2.v(1), not from the incoming flags, so
                    // the caller's flags never reach AboutScaffold.
                    int updatedFlags = F0.b_2.v(1);
                    AboutScreenKt.AboutScaffold(this.item, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            // Same caching rule as kind 1, but with NavAction id 2 and
            // AboutScreenKt.composableSix; ScreenSectionLambda kind 0 nests this kind.
            case 3:
                {
                    int flags = flagsObj;
                    boolean isValid = (flags & 3) != 2;
                    int defaultBit = flags & 1;
                    F0.s_2 impl = (F0.s_2) composer;
                    if (impl.P(defaultBit, isValid)) {
                        ChannelModel item = this.item;
                        boolean itemChanged = impl.i(item);
                        Object cached = impl.M();
                        if (itemChanged || cached == F0.m_2.a) {
                            cached = new NavAction(item, 2);
                            impl.j0(cached);
                        }
                        w5_2.h((Function0) cached, null, false, null, null, AboutScreenKt.composableSix, impl, 1572864, 62);
                    } else {
                        impl.S();
                    }
                    return Unit.INSTANCE;
                }
            // Wrapper for kind 5, with UnreadScreens.badgeContent as the first argument.
            case 4:
                {
                    int flags = flagsObj;
                    boolean isValid = (flags & 3) != 2;
                    int defaultBit = flags & 1;
                    F0.s_2 impl = (F0.s_2) composer;
                    if (impl.P(defaultBit, isValid)) {
                        N0.t_2 content = N0.u_2.d(-761663056, new ScreenContentLambda(this.item, 5), impl);
                        A0.E_2.d(UnreadScreens.badgeContent, null, content, null, 0.0F, null, null, null, impl, 390, 250);
                    } else {
                        impl.S();
                    }
                    return Unit.INSTANCE;
                }
            // Caches NavAction id 9 with UnreadScreens.listContent; this kind is reached through
            // kind 4.
            case 5:
                {
                    int flags = flagsObj;
                    boolean isValid = (flags & 3) != 2;
                    int defaultBit = flags & 1;
                    F0.s_2 impl = (F0.s_2) composer;
                    if (impl.P(defaultBit, isValid)) {
                        ChannelModel item = this.item;
                        boolean itemChanged = impl.i(item);
                        Object cached = impl.M();
                        if (itemChanged || cached == F0.m_2.a) {
                            cached = new NavAction(item, 9);
                            impl.j0(cached);
                        }
                        w5_2.h((Function0) cached, null, false, null, null, UnreadScreens.listContent, impl, 1572864, 62);
                    } else {
                        impl.S();
                    }
                    return Unit.INSTANCE;
                }
            // Wrapper for kind 7, with SearchDestination.topBarLambda as the first argument.
            case 6:
                {
                    int flags = flagsObj;
                    boolean isValid = (flags & 3) != 2;
                    int defaultBit = flags & 1;
                    F0.s_2 impl = (F0.s_2) composer;
                    if (impl.P(defaultBit, isValid)) {
                        N0.t_2 content = N0.u_2.d(934186850, new ScreenContentLambda(this.item, 7), impl);
                        A0.E_2.d(SearchDestination.topBarLambda, null, content, null, 0.0F, null, null, null, impl, 390, 250);
                    } else {
                        impl.S();
                    }
                    return Unit.INSTANCE;
                }
            // Caches NavAction id 12 with SearchDestination.bottomBarLambda; this kind is reached
            // through kind 6.
            case 7:
                {
                    int flags = flagsObj;
                    boolean isValid = (flags & 3) != 2;
                    int defaultBit = flags & 1;
                    F0.s_2 impl = (F0.s_2) composer;
                    if (impl.P(defaultBit, isValid)) {
                        ChannelModel item = this.item;
                        boolean itemChanged = impl.i(item);
                        Object cached = impl.M();
                        if (itemChanged || cached == F0.m_2.a) {
                            cached = new NavAction(item, 12);
                            impl.j0(cached);
                        }
                        w5_2.h((Function0) cached, null, false, null, null, SearchDestination.bottomBarLambda, impl, 1572864, 62);
                    } else {
                        impl.S();
                    }
                    return Unit.INSTANCE;
                }
            // Caches NavAction id 20 with NavigationScreens.drawerContent; this kind is reached
            // through kind 9.
            case 8:
                {
                    int flags = flagsObj;
                    boolean isValid = (flags & 3) != 2;
                    int defaultBit = flags & 1;
                    F0.s_2 impl = (F0.s_2) composer;
                    if (impl.P(defaultBit, isValid)) {
                        ChannelModel item = this.item;
                        boolean itemChanged = impl.i(item);
                        Object cached = impl.M();
                        if (itemChanged || cached == F0.m_2.a) {
                            cached = new NavAction(item, 20);
                            impl.j0(cached);
                        }
                        w5_2.h((Function0) cached, null, false, null, null, NavigationScreens.drawerContent, impl, 1572864, 62);
                    } else {
                        impl.S();
                    }
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    int flags = flagsObj;
                    boolean isValid = (flags & 3) != 2;
                    int defaultBit = flags & 1;
                    F0.s_2 impl = (F0.s_2) composer;
                    if (impl.P(defaultBit, isValid)) {
                        // Unlike the other wrappers, this one computes a v1_2 value from
                        // y8_2.a(impl) and passes it as the eighth argument, with 122 rather than
                        // 250 as the last int; the nested content is kind 8.
                        v1_2 padding = y8_2.a(impl);
                        A0.E_2.d(NavigationScreens.emptyContent, null, N0.u_2.d(-1969896798, new ScreenContentLambda(this.item, 8), impl), null, 0.0F, null, null,
                                padding, impl, 390, 122);
                    } else {
                        impl.S();
                    }
                    return Unit.INSTANCE;
                }
            // Kinds 10 through 21 and 23 share the shape of kind 2: a null check on o1, then
            // F0.b_2.v(1), then one screen function that takes the item, the composer and that
            // value.
            case 10:
                {
                    flagsObj.getClass();
                    int updatedFlags = F0.b_2.v(1);
                    NavigationScreens.TopBar(this.item, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            case 11:
                {
                    flagsObj.getClass();
                    int updatedFlags = F0.b_2.v(1);
                    ProfileNavigation.showProfileScreen(this.item, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            case 12:
                {
                    flagsObj.getClass();
                    int updatedFlags = F0.b_2.v(1);
                    CallNavigation.showNotesScreen(this.item, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            case 13:
                {
                    flagsObj.getClass();
                    int updatedFlags = F0.b_2.v(1);
                    CallNavigation.showIncomingCallScreen(this.item, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            case 14:
                {
                    flagsObj.getClass();
                    int updatedFlags = F0.b_2.v(1);
                    CallNavigation.showCallOptionsScreen(this.item, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            case 15:
                {
                    flagsObj.getClass();
                    int updatedFlags = F0.b_2.v(1);
                    CallNavigation.showContactScreen(this.item, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            case 16:
                {
                    flagsObj.getClass();
                    int updatedFlags = F0.b_2.v(1);
                    CallNavigation.showCallFooter(this.item, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            case 17:
                {
                    flagsObj.getClass();
                    int updatedFlags = F0.b_2.v(1);
                    CallNavigation.showAudioRouteScreen(this.item, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            case 18:
                {
                    flagsObj.getClass();
                    int updatedFlags = F0.b_2.v(1);
                    AuthScreens.WelcomeScreen(this.item, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            case 19:
                {
                    flagsObj.getClass();
                    int updatedFlags = F0.b_2.v(1);
                    CommunityNavColors.showCommunityNav(this.item, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            case 20:
                {
                    flagsObj.getClass();
                    int updatedFlags = F0.b_2.v(1);
                    CommunityNavColors.showCommunityColors(this.item, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            case 21:
                {
                    flagsObj.getClass();
                    int updatedFlags = F0.b_2.v(1);
                    OnboardingScreens.WelcomeScreen(this.item, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            // Wrapper for kind 24, with ChatScreens.topBarLambda as the first argument.
            case 22:
                {
                    int flags = flagsObj;
                    boolean isValid = (flags & 3) != 2;
                    int defaultBit = flags & 1;
                    F0.s_2 impl = (F0.s_2) composer;
                    if (impl.P(defaultBit, isValid)) {
                        N0.t_2 content = N0.u_2.d(-1201060233, new ScreenContentLambda(this.item, 24), impl);
                        A0.E_2.d(ChatScreens.topBarLambda, null, content, null, 0.0F, null, null, null, impl, 390, 250);
                    } else {
                        impl.S();
                    }
                    return Unit.INSTANCE;
                }
            case 23:
                {
                    flagsObj.getClass();
                    int updatedFlags = F0.b_2.v(1);
                    ChatScreens.chatScreen(this.item, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            // Kinds 24 to 28 cache NavigateAction ids 1 to 5, and the default branch caches id 7.
            // Kind 24 is reached through kind 22, and kinds 25 to 28 through ScreenSectionLambda
            // kinds 1 to 4.
            case 24:
                {
                    int flags = flagsObj;
                    boolean isValid = (flags & 3) != 2;
                    int defaultBit = flags & 1;
                    F0.s_2 impl = (F0.s_2) composer;
                    if (impl.P(defaultBit, isValid)) {
                        ChannelModel item = this.item;
                        boolean itemChanged = impl.i(item);
                        Object cached = impl.M();
                        if (itemChanged || cached == F0.m_2.a) {
                            cached = new NavigateAction(item, 1);
                            impl.j0(cached);
                        }
                        w5_2.h((Function0) cached, null, false, null, null, ChatScreens.bottomBarLambda, impl, 1572864, 62);
                    } else {
                        impl.S();
                    }
                    return Unit.INSTANCE;
                }
            case 25:
                {
                    int flags = flagsObj;
                    boolean isValid = (flags & 3) != 2;
                    int defaultBit = flags & 1;
                    F0.s_2 impl = (F0.s_2) composer;
                    if (impl.P(defaultBit, isValid)) {
                        ChannelModel item = this.item;
                        boolean itemChanged = impl.i(item);
                        Object cached = impl.M();
                        if (itemChanged || cached == F0.m_2.a) {
                            cached = new NavigateAction(item, 2);
                            impl.j0(cached);
                        }
                        w5_2.h((Function0) cached, null, false, null, null, IconSet.profileIcon, impl, 1572864, 62);
                    } else {
                        impl.S();
                    }
                    return Unit.INSTANCE;
                }
            case 26:
                {
                    int flags = flagsObj;
                    boolean isValid = (flags & 3) != 2;
                    int defaultBit = flags & 1;
                    F0.s_2 impl = (F0.s_2) composer;
                    if (impl.P(defaultBit, isValid)) {
                        ChannelModel item = this.item;
                        boolean itemChanged = impl.i(item);
                        Object cached = impl.M();
                        if (itemChanged || cached == F0.m_2.a) {
                            cached = new NavigateAction(item, 3);
                            impl.j0(cached);
                        }
                        w5_2.h((Function0) cached, null, false, null, null, IconSet.notificationsIcon, impl, 1572864, 62);
                    } else {
                        impl.S();
                    }
                    return Unit.INSTANCE;
                }
            case 27:
                {
                    int flags = flagsObj;
                    boolean isValid = (flags & 3) != 2;
                    int defaultBit = flags & 1;
                    F0.s_2 impl = (F0.s_2) composer;
                    if (impl.P(defaultBit, isValid)) {
                        ChannelModel item = this.item;
                        boolean itemChanged = impl.i(item);
                        Object cached = impl.M();
                        if (itemChanged || cached == F0.m_2.a) {
                            cached = new NavigateAction(item, 4);
                            impl.j0(cached);
                        }
                        w5_2.h((Function0) cached, null, false, null, null, IconSet.privacyIcon, impl, 1572864, 62);
                    } else {
                        impl.S();
                    }
                    return Unit.INSTANCE;
                }
            case 28:
                {
                    int flags = flagsObj;
                    boolean isValid = (flags & 3) != 2;
                    int defaultBit = flags & 1;
                    F0.s_2 impl = (F0.s_2) composer;
                    if (impl.P(defaultBit, isValid)) {
                        ChannelModel item = this.item;
                        boolean itemChanged = impl.i(item);
                        Object cached = impl.M();
                        if (itemChanged || cached == F0.m_2.a) {
                            cached = new NavigateAction(item, 5);
                            impl.j0(cached);
                        }
                        w5_2.h((Function0) cached, null, false, null, null, IconSet.aboutIcon, impl, 1572864, 62);
                    } else {
                        impl.S();
                    }
                    return Unit.INSTANCE;
                }
            // Any kind above 28 or below 0 lands here, including the 29 built by
            // ScreenSectionLambda kind 5.
            default:
                {
                    int flags = flagsObj;
                    boolean isValid = (flags & 3) != 2;
                    int defaultBit = flags & 1;
                    F0.s_2 impl = (F0.s_2) composer;
                    if (impl.P(defaultBit, isValid)) {
                        ChannelModel item = this.item;
                        // The button is only shown when an item is present
                        if (item == null) {
                            // Each path calls Y exactly once with its own constant, before the
                            // single p(false) below; when item is null, nothing else runs between
                            // the two calls.
                            impl.Y(370447545);
                        } else {
                            impl.Y(370447546);
                            boolean itemChanged = impl.i(item);
                            Object cached = impl.M();
                            if (itemChanged || cached == F0.m_2.a) {
                                // Uses the same i, M and j0 rule as the other action kinds, but
                                // the rule runs only on the non-null path.
                                cached = new NavigateAction(item, 7);
                                impl.j0(cached);
                            }
                            w5_2.h((Function0) cached, null, false, null, null, IconSet.deleteIcon, impl, 1572864, 62);
                        }
                        // Runs on both item paths after the Y call, but only when P returned true.
                        impl.p(false);
                    } else {
                        impl.S();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
