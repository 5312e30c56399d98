/*
 * Supplies fixed slot content for screens as a two-argument lambda: kind selects one of thirty
 * bodies, each reading a composer from the first argument and an Integer from the second. Most
 * bodies draw either one drawable, through PainterResources and ImageIcon.show, or one string,
 * through StringResources and AppText.show; five draw literal text, and kinds 16 and 27 draw
 * nothing. The two low bits of the Integer decide, through shouldExecute, whether a body runs or
 * the composer skips to the end of its group. Kind is the only state, and every path returns
 * Unit.INSTANCE.
 */
package app.ui.actions;

import app.R;
import app.brand.PainterResources;
import app.brand.StringResources;
import app.state.Composer;
import app.state.ComposerImpl;
import app.ui.AppText;
import app.ui.ImageIcon;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
    /**
     * Kinds 0 to 28 each have their own case; any other value, negatives included, falls to the
     * default, which shows the messages_unavailable string.
     */
    public final int kind;

    /**
     * Only the selector is stored, with no range check, so an unknown value quietly picks the
     * default body.
     */
    public ScreenContentLambda(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each kind draws one icon or text slot, or skips its group when the composer says so.
        switch (this.kind) {
            // obj must be a ComposerImpl and obj2 a non-null Integer; otherwise the cast or the
            // unboxing throws ClassCastException or NullPointerException before anything is drawn.
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // The gate passes the lowest bit and whether the low two bits differ from binary
                // 10. An argument of 2 gives (0, false), 3 gives (1, true) and 0 gives (0, true),
                // so only values ending in binary 10 make the second argument false.
                if (((ComposerImpl) composer).shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // Each icon kind loads its drawable with the painter helper given 6, then
                    // calls ImageIcon.show with three nulls or zero values and the trailing 48 and
                    // 12. Every icon case in this switch repeats these constants, so a change to
                    // that call shape has to be made in each of them.
                    ImageIcon.show(PainterResources.painter(R.drawable.ic_news, 6, (ComposerImpl) composer), null, null, 0L, (ComposerImpl) composer, 48, 12);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Text kinds that resolve a string resource pass 0 right after the composer, while the
            // kinds with a literal string pass 6 in that position.
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (((ComposerImpl) composer2).shouldExecute(intValue2 & 1, (intValue2 & 3) != 2)) {
                    // The string is looked up through StringResources with the same composer
                    // inside the executing branch, so no lookup happens when the group is skipped.
                    AppText.show(StringResources.string((ComposerImpl) composer2, R.string.shop_unavailable), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, (ComposerImpl) composer2, 0, 0, 262142);
                } else {
                    ((ComposerImpl) composer2).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Kind 2 draws the ic_feedback icon, and kind 3 shows the support_unavailable string.
            case 2:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                if (((ComposerImpl) composer3).shouldExecute(intValue3 & 1, (intValue3 & 3) != 2)) {
                    ImageIcon.show(PainterResources.painter(R.drawable.ic_feedback, 6, (ComposerImpl) composer3), null, null, 0L, (ComposerImpl) composer3, 48, 12);
                } else {
                    ((ComposerImpl) composer3).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                int intValue4 = ((Integer) obj2).intValue();
                if (((ComposerImpl) composer4).shouldExecute(intValue4 & 1, (intValue4 & 3) != 2)) {
                    AppText.show(StringResources.string((ComposerImpl) composer4, R.string.support_unavailable), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, (ComposerImpl) composer4, 0, 0, 262142);
                } else {
                    ((ComposerImpl) composer4).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Kind 4 shows the channels_unavailable string, and kind 5 draws the ic_call icon.
            case 4:
                Composer composer5 = (Composer) obj;
                int intValue5 = ((Integer) obj2).intValue();
                if (((ComposerImpl) composer5).shouldExecute(intValue5 & 1, (intValue5 & 3) != 2)) {
                    AppText.show(StringResources.string((ComposerImpl) composer5, R.string.channels_unavailable), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, (ComposerImpl) composer5, 0, 0, 262142);
                } else {
                    ((ComposerImpl) composer5).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                int intValue6 = ((Integer) obj2).intValue();
                if (((ComposerImpl) composer6).shouldExecute(intValue6 & 1, (intValue6 & 3) != 2)) {
                    ImageIcon.show(PainterResources.painter(R.drawable.ic_call, 6, (ComposerImpl) composer6), null, null, 0L, (ComposerImpl) composer6, 48, 12);
                } else {
                    ((ComposerImpl) composer6).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Kind 6 shows conversation_unavailable, and kind 7 shows experimental_unavailable.
            case 6:
                Composer composer7 = (Composer) obj;
                int intValue7 = ((Integer) obj2).intValue();
                if (((ComposerImpl) composer7).shouldExecute(intValue7 & 1, (intValue7 & 3) != 2)) {
                    AppText.show(StringResources.string((ComposerImpl) composer7, R.string.conversation_unavailable), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, (ComposerImpl) composer7, 0, 0, 262142);
                } else {
                    ((ComposerImpl) composer7).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 7:
                Composer composer8 = (Composer) obj;
                int intValue8 = ((Integer) obj2).intValue();
                if (((ComposerImpl) composer8).shouldExecute(intValue8 & 1, (intValue8 & 3) != 2)) {
                    AppText.show(StringResources.string((ComposerImpl) composer8, R.string.experimental_unavailable), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, (ComposerImpl) composer8, 0, 0, 262142);
                } else {
                    ((ComposerImpl) composer8).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Kind 8 draws the ic_messages icon.
            case 8:
                Composer composer9 = (Composer) obj;
                int intValue9 = ((Integer) obj2).intValue();
                if (((ComposerImpl) composer9).shouldExecute(intValue9 & 1, (intValue9 & 3) != 2)) {
                    ImageIcon.show(PainterResources.painter(R.drawable.ic_messages, 6, (ComposerImpl) composer9), null, null, 0L, (ComposerImpl) composer9, 48, 12);
                } else {
                    ((ComposerImpl) composer9).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Kinds 9, 11 and 13 show the theme_dark, theme_contrast and theme_hacker strings;
            // they alternate with icon kinds 10, 12 and 14, which draw ic_conversation,
            // ic_settings and ic_tool.
            case 9:
                Composer composer10 = (Composer) obj;
                int intValue10 = ((Integer) obj2).intValue();
                if (((ComposerImpl) composer10).shouldExecute(intValue10 & 1, (intValue10 & 3) != 2)) {
                    AppText.show(StringResources.string((ComposerImpl) composer10, R.string.theme_dark), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, (ComposerImpl) composer10, 0, 0, 262142);
                } else {
                    ((ComposerImpl) composer10).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 10:
                Composer composer11 = (Composer) obj;
                int intValue11 = ((Integer) obj2).intValue();
                if (((ComposerImpl) composer11).shouldExecute(intValue11 & 1, (intValue11 & 3) != 2)) {
                    ImageIcon.show(PainterResources.painter(R.drawable.ic_conversation, 6, (ComposerImpl) composer11), null, null, 0L, (ComposerImpl) composer11, 48, 12);
                } else {
                    ((ComposerImpl) composer11).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 11:
                Composer composer12 = (Composer) obj;
                int intValue12 = ((Integer) obj2).intValue();
                if (((ComposerImpl) composer12).shouldExecute(intValue12 & 1, (intValue12 & 3) != 2)) {
                    AppText.show(StringResources.string((ComposerImpl) composer12, R.string.theme_contrast), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, (ComposerImpl) composer12, 0, 0, 262142);
                } else {
                    ((ComposerImpl) composer12).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 12:
                Composer composer13 = (Composer) obj;
                int intValue13 = ((Integer) obj2).intValue();
                if (((ComposerImpl) composer13).shouldExecute(intValue13 & 1, (intValue13 & 3) != 2)) {
                    ImageIcon.show(PainterResources.painter(R.drawable.ic_settings, 6, (ComposerImpl) composer13), null, null, 0L, (ComposerImpl) composer13, 48, 12);
                } else {
                    ((ComposerImpl) composer13).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 13:
                Composer composer14 = (Composer) obj;
                int intValue14 = ((Integer) obj2).intValue();
                if (((ComposerImpl) composer14).shouldExecute(intValue14 & 1, (intValue14 & 3) != 2)) {
                    AppText.show(StringResources.string((ComposerImpl) composer14, R.string.theme_hacker), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, (ComposerImpl) composer14, 0, 0, 262142);
                } else {
                    ((ComposerImpl) composer14).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 14:
                Composer composer15 = (Composer) obj;
                int intValue15 = ((Integer) obj2).intValue();
                if (((ComposerImpl) composer15).shouldExecute(intValue15 & 1, (intValue15 & 3) != 2)) {
                    ImageIcon.show(PainterResources.painter(R.drawable.ic_tool, 6, (ComposerImpl) composer15), null, null, 0L, (ComposerImpl) composer15, 48, 12);
                } else {
                    ((ComposerImpl) composer15).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Kind 15 and kinds 17 to 20 show fixed strings written in the code instead of
            // resources, so their text does not change with the resource set.
            case 15:
                Composer composer16 = (Composer) obj;
                int intValue16 = ((Integer) obj2).intValue();
                if (((ComposerImpl) composer16).shouldExecute(intValue16 & 1, (intValue16 & 3) != 2)) {
                    // All five literal-text kinds pass 6 after the composer, where the
                    // resource-backed text kinds pass 0.
                    AppText.show("Inspect AST", null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, (ComposerImpl) composer16, 6, 0, 262142);
                } else {
                    ((ComposerImpl) composer16).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Kind 16 has an empty body: when the gate allows execution, nothing is emitted, and
            // otherwise the group is skipped, so the slot stays blank either way.
            case 16:
                Composer composer17 = (Composer) obj;
                int intValue17 = ((Integer) obj2).intValue();
                // The check is negated here because only the skip branch has any work to do.
                if (!((ComposerImpl) composer17).shouldExecute(intValue17 & 1, (intValue17 & 3) != 2)) {
                    ((ComposerImpl) composer17).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Kinds 17 to 20 are consecutive literal messages and keep the same gate-and-skip
            // shape as the resource kinds.
            case 17:
                Composer composer18 = (Composer) obj;
                int intValue18 = ((Integer) obj2).intValue();
                if (((ComposerImpl) composer18).shouldExecute(intValue18 & 1, (intValue18 & 3) != 2)) {
                    AppText.show("Traveller, you may not unsee your knowledge...", null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, (ComposerImpl) composer18, 6, 0, 262142);
                } else {
                    ((ComposerImpl) composer18).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 18:
                Composer composer19 = (Composer) obj;
                int intValue19 = ((Integer) obj2).intValue();
                if (((ComposerImpl) composer19).shouldExecute(intValue19 & 1, (intValue19 & 3) != 2)) {
                    AppText.show("Experimental features are already unlocked.", null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, (ComposerImpl) composer19, 6, 0, 262142);
                } else {
                    ((ComposerImpl) composer19).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 19:
                Composer composer20 = (Composer) obj;
                int intValue20 = ((Integer) obj2).intValue();
                if (((ComposerImpl) composer20).shouldExecute(intValue20 & 1, (intValue20 & 3) != 2)) {
                    AppText.show("You hear a faint whisper in the wind...", null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, (ComposerImpl) composer20, 6, 0, 262142);
                } else {
                    ((ComposerImpl) composer20).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 20:
                Composer composer21 = (Composer) obj;
                int intValue21 = ((Integer) obj2).intValue();
                if (((ComposerImpl) composer21).shouldExecute(intValue21 & 1, (intValue21 & 3) != 2)) {
                    AppText.show("Would you like to enable experimental features? They may be unstable.", null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, (ComposerImpl) composer21, 6, 0, 262142);
                } else {
                    ((ComposerImpl) composer21).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Kind 21 shows failures_unavailable, kind 22 draws ic_debug, and kind 23 shows
            // event_log_unavailable.
            case 21:
                Composer composer22 = (Composer) obj;
                int intValue22 = ((Integer) obj2).intValue();
                if (((ComposerImpl) composer22).shouldExecute(intValue22 & 1, (intValue22 & 3) != 2)) {
                    AppText.show(StringResources.string((ComposerImpl) composer22, R.string.failures_unavailable), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, (ComposerImpl) composer22, 0, 0, 262142);
                } else {
                    ((ComposerImpl) composer22).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 22:
                Composer composer23 = (Composer) obj;
                int intValue23 = ((Integer) obj2).intValue();
                if (((ComposerImpl) composer23).shouldExecute(intValue23 & 1, (intValue23 & 3) != 2)) {
                    ImageIcon.show(PainterResources.painter(R.drawable.ic_debug, 6, (ComposerImpl) composer23), null, null, 0L, (ComposerImpl) composer23, 48, 12);
                } else {
                    ((ComposerImpl) composer23).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 23:
                Composer composer24 = (Composer) obj;
                int intValue24 = ((Integer) obj2).intValue();
                if (((ComposerImpl) composer24).shouldExecute(intValue24 & 1, (intValue24 & 3) != 2)) {
                    AppText.show(StringResources.string((ComposerImpl) composer24, R.string.event_log_unavailable), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, (ComposerImpl) composer24, 0, 0, 262142);
                } else {
                    ((ComposerImpl) composer24).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Kind 24 draws ic_news with exactly the arguments kind 0 uses, so both kinds produce
            // the same icon.
            case 24:
                Composer composer25 = (Composer) obj;
                int intValue25 = ((Integer) obj2).intValue();
                if (((ComposerImpl) composer25).shouldExecute(intValue25 & 1, (intValue25 & 3) != 2)) {
                    ImageIcon.show(PainterResources.painter(R.drawable.ic_news, 6, (ComposerImpl) composer25), null, null, 0L, (ComposerImpl) composer25, 48, 12);
                } else {
                    ((ComposerImpl) composer25).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Kind 25 shows home_unavailable, and kind 26 draws the ic_bell icon.
            case 25:
                Composer composer26 = (Composer) obj;
                int intValue26 = ((Integer) obj2).intValue();
                if (((ComposerImpl) composer26).shouldExecute(intValue26 & 1, (intValue26 & 3) != 2)) {
                    AppText.show(StringResources.string((ComposerImpl) composer26, R.string.home_unavailable), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, (ComposerImpl) composer26, 0, 0, 262142);
                } else {
                    ((ComposerImpl) composer26).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 26:
                Composer composer27 = (Composer) obj;
                int intValue27 = ((Integer) obj2).intValue();
                if (((ComposerImpl) composer27).shouldExecute(intValue27 & 1, (intValue27 & 3) != 2)) {
                    ImageIcon.show(PainterResources.painter(R.drawable.ic_bell, 6, (ComposerImpl) composer27), null, null, 0L, (ComposerImpl) composer27, 48, 12);
                } else {
                    ((ComposerImpl) composer27).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Kind 27 is a second empty body, behaving like kind 16.
            case 27:
                Composer composer28 = (Composer) obj;
                int intValue28 = ((Integer) obj2).intValue();
                if (!((ComposerImpl) composer28).shouldExecute(intValue28 & 1, (intValue28 & 3) != 2)) {
                    ((ComposerImpl) composer28).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Kind 28 shows the registry_unavailable string.
            case 28:
                Composer composer29 = (Composer) obj;
                int intValue29 = ((Integer) obj2).intValue();
                if (((ComposerImpl) composer29).shouldExecute(intValue29 & 1, (intValue29 & 3) != 2)) {
                    AppText.show(StringResources.string((ComposerImpl) composer29, R.string.registry_unavailable), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, (ComposerImpl) composer29, 0, 0, 262142);
                } else {
                    ((ComposerImpl) composer29).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Reached for 29 and for every value outside 0 to 28.
            default:
                Composer composer30 = (Composer) obj;
                int intValue30 = ((Integer) obj2).intValue();
                if (((ComposerImpl) composer30).shouldExecute(intValue30 & 1, (intValue30 & 3) != 2)) {
                    // Every AppText call here ends with 0 and 262142 and leaves its other style
                    // arguments null, zero or false, so only the text and the int after the
                    // composer vary between text kinds.
                    AppText.show(StringResources.string((ComposerImpl) composer30, R.string.messages_unavailable), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, (ComposerImpl) composer30, 0, 0, 262142);
                } else {
                    ((ComposerImpl) composer30).skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
