/*
 * Draws one of several small composable pieces for a chat list item, chosen by classId, from a
 * SourceItem cast to the type that piece needs. Id 0 shows a channel type icon and any id outside
 * 0 to 6 shows a '#'-prefixed name, both from an EmojiItem. Ids 1 and 2 show ':name:' text, a
 * label text or an emoji image from a LabelItem, 3 and 4 a member handle or avatar from a
 * MemberItem, and 5 and 6 a colored author mention or colored box from a FileSource. Every branch
 * first asks the composer whether to run and otherwise skips to the group end. Where a value may
 * be null, each outcome opens and closes a replace group with its own key, so group starts and
 * ends stay paired on either path.
 */
package app.chat.ui;

import app.ui.ThemeTokens;
import app.ui.LocalThemeTokens;
import app.ui.ComposeUtils;
import app.ui.TextComposables;
import app.ui.Dimens;

import text.AnnotatedTextState;

import app.data.FetchResult;
import app.data.User;
import app.data.EmojiEntry;
import app.data.AutumnResource;
import app.data.ChannelType;

import app.chat.reactions.ChannelTypeIcon;
import app.ratelimit.ApiClient;
import net.Url;
import scale.ScaleMode;
import scale.ScaleModes;
import app.brand.BrandColors;
import app.brand.BackgroundModifiers;
import components.ComposeFunctions;
import graphics.Brush;
import graphics.SolidBrush;
import ui.Alignment;
import ui.ModifierCompanion;
import ui.Modifier;
import app.state.Composer;
import app.state.ComposerImpl;
import app.shape.Shapes;
import layout.BoxLayout;

import androidx.compose.foundation.layout.HorizontalAlignElement;
import androidx.compose.foundation.layout.c_2;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MessageItemContent implements Function2 {
    // Selects which of the merged composable bodies this instance runs.
    public final int classId;
    /**
     * Holds the data each case casts to its own type: EmojiItem for 0 and default, LabelItem for 1
     * and 2, MemberItem for 3 and 4, FileSource for 5 and 6; pairing a classId with the wrong type
     * throws ClassCastException in invoke.
     */
    public final SourceItem item;

    public MessageItemContent(SourceItem sourceItem, int i) {
        this.classId = i;
        this.item = sourceItem;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // The Integer carries change bits: bit 0 is the first argument, and the second is
                // false only when the low two bits equal 2. So 2 gives (0, false) and 3 gives (1,
                // true); when shouldExecute returns false the body is skipped with skipToGroupEnd.
                if (composerImpl.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    ChannelType channelType = ((EmojiItem) this.item).state.channelType;
                    // A missing channel type still opens and closes a group whose key differs by
                    // one from the icon branch, so both outcomes end the group at the same point.
                    if (channelType == null) {
                        composerImpl.startReplaceGroup(-1910974196);
                    } else {
                        composerImpl.startReplaceGroup(-1910974195);
                        ChannelTypeIcon.show(channelType, c_2.o(ModifierCompanion.Companion, Dimens.Padding), composerImpl, 0, 0);
                    }
                    composerImpl.endReplaceGroup(false);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    LabelItem labelItem = (LabelItem) this.item;
                    // When labelItem.c is set, its name is shown between colons, so name smile
                    // gives ':smile:'; otherwise labelItem.a is passed to Text as given.
                    if (labelItem.c != null) {
                        composerImpl.startReplaceGroup(-486299916);
                        TextComposables.Text(ComposeUtils.concat3(":", labelItem.c.name, ":"), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                        composerImpl.endReplaceGroup(false);
                    } else {
                        composerImpl.startReplaceGroup(-486186115);
                        TextComposables.Text(labelItem.a, null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                        composerImpl.endReplaceGroup(false);
                    }
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    LabelItem labelItem = (LabelItem) this.item;
                    // Here labelItem.b decides: when present it is drawn as text with
                    // Dimens.Padding and horizontal alignment in the text style of the theme
                    // tokens read from the composer; when absent an emoji image is drawn with the
                    // same modifier chain.
                    if (labelItem.b != null) {
                        composerImpl.startReplaceGroup(1302461414);
                        TextComposables.Text(labelItem.b, c_2.o(ModifierCompanion.Companion, Dimens.Padding).then(new HorizontalAlignElement(Alignment.horizontal)), 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, ((ThemeTokens) composerImpl.consume(LocalThemeTokens.Current)).textStyle, composerImpl, 0, 0, 131068);
                        composerImpl.endReplaceGroup(false);
                    } else {
                        composerImpl.startReplaceGroup(1302976169);
                        Url baseUrl = ApiClient.baseUrl;
                        EmojiEntry emojiEntry = labelItem.c;
                        // The image address is the emoji CDN prefix followed by the entry id, so
                        // id abc yields the prefix plus abc; a null entry passes null as the
                        // second part.
                        String emojiUrl = ComposeUtils.concat2("https://cdn.example/autumn/emojis/", emojiEntry != null ? emojiEntry.id : null);
                        ScaleMode scaleMode = ScaleModes.standard;
                        ComposeFunctions.Image(emojiUrl, null, c_2.o(ModifierCompanion.Companion, Dimens.Padding).then(new HorizontalAlignElement(Alignment.horizontal)), scaleMode, 0, 0, false, composerImpl, 3120, 112);
                        composerImpl.endReplaceGroup(false);
                    }
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // Shows the member handle as '@', username, '#', discriminator, so username
                    // user with discriminator 0001 gives '@user#0001'.
                    User user = ((MemberItem) this.item).user;
                    TextComposables.Text(ComposeUtils.concat4("@", user.username, "#", user.discriminator), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    MemberItem memberItem = (MemberItem) this.item;
                    String str = memberItem.user.username;
                    // A null username is replaced by a string resource read inside its own group;
                    // a present one opens and closes an empty group under another key, so both
                    // paths produce a group.
                    if (str == null) {
                        str = ComposeUtils.stringResourceInGroup(composerImpl, -809704347, 2131952586, composerImpl, false);
                    } else {
                        composerImpl.startReplaceGroup(-809706393);
                        composerImpl.endReplaceGroup(false);
                    }
                    User user = memberItem.user;
                    String displayName = user.displayName;
                    // A null display name becomes the empty string.
                    String str2 = displayName == null ? "" : displayName;
                    AutumnResource autumnResource = user.avatar;
                    FetchResult fetchResult = memberItem.fetchResult;
                    String str3 = null;
                    // The fetched avatar URL is built only when fetchResult, its resource and that
                    // resource's id are all non-null, as the avatar CDN prefix plus the id;
                    // otherwise str3 stays null and UserAvatar gets only the user's own avatar
                    // resource.
                    if (fetchResult != null) {
                        AutumnResource autumnResource2 = fetchResult.resource;
                        if (autumnResource2 != null) {
                            String str4 = autumnResource2.id;
                            if (str4 != null) {
                                Url baseUrl = ApiClient.baseUrl;
                                str3 = "https://cdn.example/autumn/avatars/".concat(str4);
                            }
                        }
                    }
                    ComposeFunctions.UserAvatar(str, str2, null, null, autumnResource, str3, Dimens.Padding, 0.0f, null, null, null, composerImpl, 0, 0, 3980);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    FileSource fileSource = (FileSource) this.item;
                    // The mention text is '@' plus the author name, so name sam gives '@sam'.
                    String mention = ComposeUtils.concat2("@", fileSource.author.name);
                    String color = fileSource.author.color;
                    AnnotatedTextState annotatedTextState = null;
                    // With an author color, the current local text style is copied with that
                    // parsed color; without one the style stays null here.
                    if (color == null) {
                        composerImpl.startReplaceGroup(1676895176);
                    } else {
                        composerImpl.startReplaceGroup(1676895177);
                        annotatedTextState = AnnotatedTextState.copy((AnnotatedTextState) composerImpl.consume(TextComposables.LocalTextStyle), BrandColors.parse(color, composerImpl), 0L, null, 33554430);
                    }
                    composerImpl.endReplaceGroup(false);
                    // The second check supplies the fallback: a still-null style is replaced by
                    // the unmodified local text style, so Text receives either the colored copy or
                    // the plain local style.
                    if (annotatedTextState == null) {
                        composerImpl.startReplaceGroup(331196422);
                        annotatedTextState = (AnnotatedTextState) composerImpl.consume(TextComposables.LocalTextStyle);
                        composerImpl.endReplaceGroup(false);
                    } else {
                        composerImpl.startReplaceGroup(331187525);
                        composerImpl.endReplaceGroup(false);
                    }
                    TextComposables.Text(mention, null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, annotatedTextState, composerImpl, 0, 0, 131070);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // The rounded-shape background modifier is built first; the brush chosen below
                    // is combined with it only when the box is emitted.
                    Modifier backgroundModifier = BackgroundModifiers.background(ModifierCompanion.Companion, Shapes.Rounded);
                    String color = ((FileSource) this.item).author.color;
                    Brush brush = null;
                    // An author color is parsed into a brush; without one, the next check falls
                    // back to a solid brush in the color scheme's primary container color, so a
                    // brush is chosen in either case.
                    if (color == null) {
                        composerImpl.startReplaceGroup(-829221758);
                    } else {
                        composerImpl.startReplaceGroup(-829221757);
                        brush = BrandColors.parse(color, composerImpl);
                    }
                    composerImpl.endReplaceGroup(false);
                    if (brush == null) {
                        composerImpl.startReplaceGroup(-26746158);
                        brush = new SolidBrush(((ColorScheme) composerImpl.consume(ColorSchemeKt.getLocalColorScheme())).getPrimaryContainer_0d7_KjU());
                        composerImpl.endReplaceGroup(false);
                    } else {
                        composerImpl.startReplaceGroup(-26749537);
                        composerImpl.endReplaceGroup(false);
                    }
                    // The chosen brush and Dimens.Padding both feed the modifier chain, with
                    // horizontal alignment appended last, before box receives it along with the
                    // composer.
                    BoxLayout.box(c_2.o(androidx.compose.foundation.a_2.a(backgroundModifier, brush), Dimens.Padding).then(new HorizontalAlignElement(Alignment.horizontal)), composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // Default case, used for every classId outside 0 to 6: the EmojiItem state's
                    // name prefixed with '#', so name general shows as '#general'.
                    TextComposables.Text(ComposeUtils.concat2("#", ((EmojiItem) this.item).state.name), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
