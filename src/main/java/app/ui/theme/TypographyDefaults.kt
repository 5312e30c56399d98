/*
 * Builds the app's fixed typography from bundled font resources. It creates four font families and
 * two full sets of text styles. Each style set gives fifteen roles (h1 to h6, body1 to body6,
 * label1 to label3) a size, a weight and one of those families. The families are declared first
 * and the style sets read them, so data flows one way from the family vals into the ThemeTokens
 * values. The two style sets use the same sizes and weights role by role and differ only in the
 * family each role points at. A separate device check returns a FontType from the manufacturer and
 * model strings, and nothing else in this file reads it.
 */
package app.ui.theme

import android.os.Build
import app.brand.ColorUtils
import app.brand.ImageEditViewModel
import app.brand.SelfUserSource
import app.ui.ThemeTokens
import app.ui.font.FontFamilyHolder
import app.ui.font.FontWeight
import app.ui.font.VariationSettings
import app.ui.text.AnnotatedTextState
import app.ui.type.FontType

/**
 * Because everything lives in a Kotlin object, every family and both ThemeTokens sets are built
 * together, once, the first time any member is touched, and are then shared by all callers.
 * Property initializers in an object run from top to bottom. Keep every family declared above the
 * style sets that read it, so each family is already assigned when lightTextStyles and
 * darkTextStyles are built.
 */
object TypographyDefaults {

    /**
     * Holds eighteen static font entries, each with its own resource id. Weights W100 to W900 each
     * appear twice: first all nine with a trailing argument of 12, then all nine again with 8. The
     * val is public, so code outside the object can reuse it. Inside the object, lightTextStyles
     * uses it for body4 through label3, which ask for W400, W600 and W700. If those rows are
     * edited, the matching weight and trailing value must stay paired with the right resource id.
     */
    val labelTextItems =
        FontFamilyHolder(
            listOf(
                SelfUserSource.font(
                    2131296296,
                    FontWeight.W100, 12
                ),
                SelfUserSource.font(
                    2131296286,
                    FontWeight.W200,
                    12
                ),
                SelfUserSource.font(
                    2131296289,
                    FontWeight.W300,
                    12
                ),
                SelfUserSource.font(
                    2131296293,
                    FontWeight.W400,
                    12
                ),
                SelfUserSource.font(
                    2131296291,
                    FontWeight.W500,
                    12
                ),
                SelfUserSource.font(2131296294, FontWeight.W600, 12),
                SelfUserSource.font(2131296263, FontWeight.W700, 12),
                SelfUserSource.font(2131296284, FontWeight.W800, 12),
                SelfUserSource.font(2131296261, FontWeight.W900, 12),
                SelfUserSource.font(
                    2131296297,
                    FontWeight.W100, 8
                ),
                SelfUserSource.font(
                    2131296287,
                    FontWeight.W200,
                    8
                ),
                SelfUserSource.font(
                    2131296290,
                    FontWeight.W300,
                    8
                ),
                SelfUserSource.font(
                    2131296288,
                    FontWeight.W400,
                    8
                ),
                SelfUserSource.font(
                    2131296292,
                    FontWeight.W500,
                    8
                ),
                SelfUserSource.font(2131296295, FontWeight.W600, 8),
                SelfUserSource.font(2131296264, FontWeight.W700, 8),
                SelfUserSource.font(2131296285, FontWeight.W800, 8),
                SelfUserSource.font(2131296262, FontWeight.W900, 8),
            )
        )

    /**
     * Uses the same layout as labelTextItems: eighteen entries, W100 to W900 with 12 and then W100
     * to W900 with 8, each with a distinct resource id. It is private, so the only reader is
     * lightTextStyles. That set uses it for h1 through body3, which ask for weights from W600 up
     * to W900, for example h1 at W900 and h4 at W600.
     */
    private val secondaryItems =
        FontFamilyHolder(
            listOf(
                SelfUserSource.font(2131296282, FontWeight.W100, 12),
                SelfUserSource.font(2131296272, FontWeight.W200, 12),
                SelfUserSource.font(2131296275, FontWeight.W300, 12),
                SelfUserSource.font(2131296279, FontWeight.W400, 12),
                SelfUserSource.font(2131296277, FontWeight.W500, 12),
                SelfUserSource.font(2131296280, FontWeight.W600, 12),
                SelfUserSource.font(2131296268, FontWeight.W700, 12),
                SelfUserSource.font(2131296270, FontWeight.W800, 12),
                SelfUserSource.font(2131296266, FontWeight.W900, 12),
                SelfUserSource.font(2131296283, FontWeight.W100, 8),
                SelfUserSource.font(2131296273, FontWeight.W200, 8),
                SelfUserSource.font(2131296276, FontWeight.W300, 8),
                SelfUserSource.font(2131296274, FontWeight.W400, 8),
                SelfUserSource.font(2131296278, FontWeight.W500, 8),
                SelfUserSource.font(2131296281, FontWeight.W600, 8),
                SelfUserSource.font(2131296269, FontWeight.W700, 8),
                SelfUserSource.font(2131296271, FontWeight.W800, 8),
                SelfUserSource.font(2131296267, FontWeight.W900, 8),
            )
        )

    /**
     * Holds two entries, both W400, which differ only in resource id and in the trailing 12 versus
     * 8. Neither style set in this object refers to it, so any use comes from outside through this
     * public val. The list has no entry for any weight other than W400.
     */
    val bodyTextItems =
        FontFamilyHolder(
            listOf(
                SelfUserSource.font(2131296258, FontWeight.W400, 12),
                SelfUserSource.font(2131296257, FontWeight.W400, 8),
            )
        )

    /**
     * All eighteen entries load the same resource id and differ only in the FontWeight, the third
     * argument and the VariationSettings passed with them. The first nine use 0 with slant(0f),
     * and the last nine repeat the weights with 1 and slant(-10f). In every entry the number given
     * to ImageEditViewModel.weight equals the FontWeight it is listed under, for example W700 is
     * paired with weight(700). Keep these in step when editing, or the declared weight and the
     * applied setting will disagree. The middle setting is defaultSetting() in all eighteen.
     */
    val sliderItems =
        FontFamilyHolder(
            listOf(
                // WEIGHTS
                SelfUserSource.variableFont(
                    2131296259,
                    FontWeight.W100,
                    0,
                    VariationSettings(
                        ImageEditViewModel.weight(100),
                        ImageEditViewModel.defaultSetting(),
                        ImageEditViewModel.slant(0f)
                    ),
                    8
                ),
                SelfUserSource.variableFont(
                    2131296259,
                    FontWeight.W200,
                    0,
                    VariationSettings(
                        ImageEditViewModel.weight(200),
                        ImageEditViewModel.defaultSetting(),
                        ImageEditViewModel.slant(0f)
                    ),
                    8
                ),
                SelfUserSource.variableFont(
                    2131296259,
                    FontWeight.W300,
                    0,
                    VariationSettings(
                        ImageEditViewModel.weight(300),
                        ImageEditViewModel.defaultSetting(),
                        ImageEditViewModel.slant(0f)
                    ),
                    8
                ),
                SelfUserSource.variableFont(
                    2131296259,
                    FontWeight.W400,
                    0,
                    VariationSettings(
                        ImageEditViewModel.weight(400),
                        ImageEditViewModel.defaultSetting(),
                        ImageEditViewModel.slant(0f)
                    ),
                    8
                ),
                SelfUserSource.variableFont(
                    2131296259,
                    FontWeight.W500,
                    0,
                    VariationSettings(
                        ImageEditViewModel.weight(500),
                        ImageEditViewModel.defaultSetting(),
                        ImageEditViewModel.slant(0f)
                    ),
                    8
                ),
                SelfUserSource.variableFont(
                    2131296259,
                    FontWeight.W600,
                    0,
                    VariationSettings(
                        ImageEditViewModel.weight(600),
                        ImageEditViewModel.defaultSetting(),
                        ImageEditViewModel.slant(0f)
                    ),
                    8
                ),
                SelfUserSource.variableFont(
                    2131296259,
                    FontWeight.W700,
                    0,
                    VariationSettings(
                        ImageEditViewModel.weight(700),
                        ImageEditViewModel.defaultSetting(),
                        ImageEditViewModel.slant(0f)
                    ),
                    8
                ),
                SelfUserSource.variableFont(
                    2131296259,
                    FontWeight.W800,
                    0,
                    VariationSettings(
                        ImageEditViewModel.weight(800),
                        ImageEditViewModel.defaultSetting(),
                        ImageEditViewModel.slant(0f)
                    ),
                    8
                ),
                SelfUserSource.variableFont(
                    2131296259,
                    FontWeight.W900,
                    0,
                    VariationSettings(
                        ImageEditViewModel.weight(900),
                        ImageEditViewModel.defaultSetting(),
                        ImageEditViewModel.slant(0f)
                    ),
                    8
                ),
                // SLANTS
                SelfUserSource.variableFont(
                    2131296259,
                    FontWeight.W100,
                    1,
                    VariationSettings(
                        ImageEditViewModel.weight(100),
                        ImageEditViewModel.defaultSetting(),
                        ImageEditViewModel.slant(-10f)
                    ),
                    8
                ),
                SelfUserSource.variableFont(
                    2131296259,
                    FontWeight.W200,
                    1,
                    VariationSettings(
                        ImageEditViewModel.weight(200),
                        ImageEditViewModel.defaultSetting(),
                        ImageEditViewModel.slant(-10f)
                    ),
                    8
                ),
                SelfUserSource.variableFont(
                    2131296259,
                    FontWeight.W300,
                    1,
                    VariationSettings(
                        ImageEditViewModel.weight(300),
                        ImageEditViewModel.defaultSetting(),
                        ImageEditViewModel.slant(-10f)
                    ),
                    8
                ),
                SelfUserSource.variableFont(
                    2131296259,
                    FontWeight.W400,
                    1,
                    VariationSettings(
                        ImageEditViewModel.weight(400),
                        ImageEditViewModel.defaultSetting(),
                        ImageEditViewModel.slant(-10f)
                    ),
                    8
                ),
                SelfUserSource.variableFont(
                    2131296259,
                    FontWeight.W500,
                    1,
                    VariationSettings(
                        ImageEditViewModel.weight(500),
                        ImageEditViewModel.defaultSetting(),
                        ImageEditViewModel.slant(-10f)
                    ),
                    8
                ),
                SelfUserSource.variableFont(
                    2131296259,
                    FontWeight.W600,
                    1,
                    VariationSettings(
                        ImageEditViewModel.weight(600),
                        ImageEditViewModel.defaultSetting(),
                        ImageEditViewModel.slant(-10f)
                    ),
                    8
                ),
                SelfUserSource.variableFont(
                    2131296259,
                    FontWeight.W700,
                    1,
                    VariationSettings(
                        ImageEditViewModel.weight(700),
                        ImageEditViewModel.defaultSetting(),
                        ImageEditViewModel.slant(-10f)
                    ),
                    8
                ),
                SelfUserSource.variableFont(
                    2131296259,
                    FontWeight.W800,
                    1,
                    VariationSettings(
                        ImageEditViewModel.weight(800),
                        ImageEditViewModel.defaultSetting(),
                        ImageEditViewModel.slant(-10f)
                    ),
                    8
                ),
                SelfUserSource.variableFont(
                    2131296259,
                    FontWeight.W900,
                    1,
                    VariationSettings(
                        ImageEditViewModel.weight(900),
                        ImageEditViewModel.defaultSetting(),
                        ImageEditViewModel.slant(-10f)
                    ),
                    8
                ),
            )
        )

    /**
     * Sizes fall from sp(57) for h1 through 45, 36, 32, 28 and 24 for h6, then 22, 16, 14, 14, 12
     * and 11 for body1 to body6, with label1 to label3 at 16, 14 and 12. The family is chosen by
     * role: h1 to body3 use secondaryItems, and body4 to label3 use labelTextItems. So body3 and
     * body4 share sp(14) but differ in both family and weight (W700 against W600). Every weight
     * requested here has entries in the family it names.
     */
    val lightTextStyles: ThemeTokens =
        ThemeTokens(

            h1 =
                AnnotatedTextState(
                    fontSize = ColorUtils.sp(57),
                    fontWeight = FontWeight.W900,
                    fontFamily = secondaryItems,
                ),
            h2 =
                AnnotatedTextState(
                    fontSize = ColorUtils.sp(45),
                    fontWeight = FontWeight.W800,
                    fontFamily = secondaryItems,
                ),
            h3 =
                AnnotatedTextState(
                    fontSize = ColorUtils.sp(36),
                    fontWeight = FontWeight.W700,
                    fontFamily = secondaryItems,
                ),
            h4 =
                AnnotatedTextState(
                    fontSize = ColorUtils.sp(32),
                    fontWeight = FontWeight.W600,
                    fontFamily = secondaryItems,
                ),
            h5 =
                AnnotatedTextState(
                    fontSize = ColorUtils.sp(28),
                    fontWeight = FontWeight.W600,
                    fontFamily = secondaryItems,
                ),
            h6 =
                AnnotatedTextState(
                    fontSize = ColorUtils.sp(24),
                    fontWeight = FontWeight.W700,
                    fontFamily = secondaryItems,
                ),

            body1 =
                AnnotatedTextState(
                    fontSize = ColorUtils.sp(22),
                    fontWeight = FontWeight.W600,
                    fontFamily = secondaryItems,
                ),
            body2 =
                AnnotatedTextState(
                    fontSize = ColorUtils.sp(16),
                    fontWeight = FontWeight.W600,
                    fontFamily = secondaryItems,
                ),
            body3 =
                AnnotatedTextState(
                    fontSize = ColorUtils.sp(14),
                    fontWeight = FontWeight.W700,
                    fontFamily = secondaryItems,
                ),
            body4 =
                AnnotatedTextState(
                    fontSize = ColorUtils.sp(14),
                    fontWeight = FontWeight.W600,
                    fontFamily = labelTextItems,
                ),
            body5 =
                AnnotatedTextState(
                    fontSize = ColorUtils.sp(12),
                    fontWeight = FontWeight.W700,
                    fontFamily = labelTextItems,
                ),
            body6 =
                AnnotatedTextState(
                    fontSize = ColorUtils.sp(11),
                    fontWeight = FontWeight.W700,
                    fontFamily = labelTextItems,
                ),

            label1 =
                AnnotatedTextState(
                    fontSize = ColorUtils.sp(16),
                    fontWeight = FontWeight.W400,
                    fontFamily = labelTextItems,
                ),
            label2 =
                AnnotatedTextState(
                    fontSize = ColorUtils.sp(14),
                    fontWeight = FontWeight.W400,
                    fontFamily = labelTextItems,
                ),
            label3 =
                AnnotatedTextState(
                    fontSize = ColorUtils.sp(12),
                    fontWeight = FontWeight.W700,
                    fontFamily = labelTextItems,
                ),
        )

    /**
     * Gives every role the same size and weight as lightTextStyles, but all fifteen roles use
     * sliderItems. Each set writes its values out literally, so a size or weight changed in one
     * set is not copied to the other. These styles pass only size, weight and family and no slant.
     * sliderItems holds each weight twice, once with slant(0f) and once with slant(-10f), and
     * nothing in this object chooses between the two.
     */
    val darkTextStyles: ThemeTokens =
        ThemeTokens(
            h1 =
                AnnotatedTextState(
                    fontSize = ColorUtils.sp(57),
                    fontWeight = FontWeight.W900,
                    fontFamily = sliderItems,
                ),
            h2 =
                AnnotatedTextState(
                    fontSize = ColorUtils.sp(45),
                    fontWeight = FontWeight.W800,
                    fontFamily = sliderItems,
                ),
            h3 =
                AnnotatedTextState(
                    fontSize = ColorUtils.sp(36),
                    fontWeight = FontWeight.W700,
                    fontFamily = sliderItems,
                ),
            h4 =
                AnnotatedTextState(
                    fontSize = ColorUtils.sp(32),
                    fontWeight = FontWeight.W600,
                    fontFamily = sliderItems,
                ),
            h5 =
                AnnotatedTextState(
                    fontSize = ColorUtils.sp(28),
                    fontWeight = FontWeight.W600,
                    fontFamily = sliderItems,
                ),
            h6 =
                AnnotatedTextState(
                    fontSize = ColorUtils.sp(24),
                    fontWeight = FontWeight.W700,
                    fontFamily = sliderItems,
                ),

            body1 =
                AnnotatedTextState(
                    fontSize = ColorUtils.sp(22),
                    fontWeight = FontWeight.W600,
                    fontFamily = sliderItems,
                ),
            body2 =
                AnnotatedTextState(
                    fontSize = ColorUtils.sp(16),
                    fontWeight = FontWeight.W600,
                    fontFamily = sliderItems,
                ),
            body3 =
                AnnotatedTextState(
                    fontSize = ColorUtils.sp(14),
                    fontWeight = FontWeight.W700,
                    fontFamily = sliderItems,
                ),
            body4 =
                AnnotatedTextState(
                    fontSize = ColorUtils.sp(14),
                    fontWeight = FontWeight.W600,
                    fontFamily = sliderItems,
                ),
            body5 =
                AnnotatedTextState(
                    fontSize = ColorUtils.sp(12),
                    fontWeight = FontWeight.W700,
                    fontFamily = sliderItems,
                ),
            body6 =
                AnnotatedTextState(
                    fontSize = ColorUtils.sp(11),
                    fontWeight = FontWeight.W700,
                    fontFamily = sliderItems,
                ),

            label1 =
                AnnotatedTextState(
                    fontSize = ColorUtils.sp(16),
                    fontWeight = FontWeight.W400,
                    fontFamily = sliderItems,
                ),
            label2 = AnnotatedTextState(
                fontSize = ColorUtils.sp(14),
                fontWeight = FontWeight.W400,
                fontFamily = sliderItems,
            ),
            label3 =
                AnnotatedTextState(
                    fontSize = ColorUtils.sp(12),
                    fontWeight = FontWeight.W700,
                    fontFamily = sliderItems,
                ),
        )

    /**
     * Returns a FontType from two Build strings read at call time. No result is cached, so every
     * call repeats the check. The families and style sets above do not depend on what it returns.
     */
    fun getFontFamily(): FontType {
        // Both tests must pass. String == is exact and case-sensitive, and startsWith is
        // case-sensitive by default. MANUFACTURER "Google" with MODEL "PixelX" passes.
        // MANUFACTURER "google", or MODEL "pixelX", fails and falls through. So does any other
        // manufacturer, even one with a model starting with "Pixel".
        return if (Build.MANUFACTURER == "Google" && Build.MODEL.startsWith("Pixel")) {
            // Reached only when the manufacturer is exactly "Google" and the model begins with
            // "Pixel".
            FontType.GoogleSansFlex
        } else {
            // Returned for every device that fails either test, including one whose manufacturer
            // string differs from "Google" only by letter case.
            FontType.Default
        }
    }
}
