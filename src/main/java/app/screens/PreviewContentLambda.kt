/*
 * Bundles twenty-nine numbered UI bodies and one fallback into a single three-argument function
 * object, and the constructor's `$id` picks which body runs on each call. Each body casts the
 * first argument to a scope type, the second to a composer and, where it is read, the third to an
 * int of change flags, then emits its content through that composer. Twenty-five bodies place one
 * localized string in a text element inside a ButtonScope. The others draw a fixed-text list item,
 * a modal sheet's content, an icon whose callbacks are remembered, or a spacer sized from the
 * bottom insets. The file-level suppression lets this file refer to declarations that would
 * otherwise be hidden from it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.screens

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalColorScheme
import androidx.compose.ui.graphics.vector.VectorPainter
import app.animation.AnimatedVisibilityScope
import app.brand.StringResources
import app.components.ButtonScope
import app.components.InsetsProvider
import app.components.InsetsRegistry
import app.components.LayoutHelpers
import app.components.ModalSheetScope
import app.friends.FabActionLambda
import app.graphics.CachedVector
import app.graphics.VectorPainterFactory
import app.lazy.LazyItemScope
import app.modifier.EmptyModifier
import app.state.Composer
import app.state.ComposerDefaults
import app.state.ComposerImpl
import app.state.StateFactory
import app.state.ValueState
import app.text.TextAlignment
import app.ui.ComposeContentLambda3
import app.ui.DimensionPair
import app.ui.FabColorLambda
import app.ui.FabDimensions
import app.ui.IconComposables
import app.ui.SwitchLambda2
import app.ui.TextComposables
import app.ui.ToggleFabScope
import app.ui.actions.ModalSheetComposables
import java.util.WeakHashMap

/**
 * `$id` is set once at construction and never reassigned, so an instance runs the same branch on
 * every call. Ids 0 to 28 each have a case, and any other value, negative ones included, goes to
 * the else branch.
 */
public class PreviewContentLambda(
    val `$id`: Int
) : Function3<Any?, Any?, Any?, Any> {
    /**
     * The casts run before anything is emitted. A wrong scope or composer type, or a missing or
     * non-Int third argument in a branch that reads it, throws at once. Every branch ends with
     * Unit, which is returned as Any.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        // This is read on every call, but only cases 2, 22 and 23 and the fallback build modifiers
        // from it.
        val emptyModifier = EmptyModifier.instance
        return when (`$id`) {
            0 -> {
                // The cast result is discarded, so it only checks the type. The button scope
                // itself is never used in these text branches.
                p1 as ButtonScope
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                // The second argument is false only when bit 4 of `changed` is set and bit 0 is
                // clear. For changed = 16, 16 and 0x11 is 16, so it is false. For 17 the masked
                // value is 17, and for 0 it is 0, so both are true. The first argument passes bit
                // 0 on its own.
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Only the resource id and the composer differ between ButtonScope branches.
                    // Every other argument, up to the final 262142, is the same in all of them, so
                    // a new label branch only has to change the id.
                    TextComposables.text(StringResources.stringResource(composer, 2131951804), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                            null, composer, 0, 0, 262142)
                } else {
                    // Nothing is emitted on this pass. The composer is told to move to the end of
                    // the current group instead of building the text.
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // The resource id used here appears in no other branch.
            1 -> {
                p1 as ButtonScope
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    TextComposables.text(StringResources.stringResource(composer, 2131952251), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                            null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            2 -> {
                // This is the only branch typed for a lazy list item. Passing a ButtonScope here
                // fails the cast.
                p1 as LazyItemScope
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // This is the only text branch that uses a literal instead of a looked-up
                    // resource. It also passes a modifier chain built from 1.0f and 16, an
                    // explicit TextAlignment(3), and flag values 54 and 261116, which differ from
                    // the button branches.
                    TextComposables.text("\ud83d\udc08",
                            androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.layout.c_2.d(emptyModifier,
                            1.0f), 16), 0L, null, 0L, null, null, null, 0L, TextAlignment(3), 0L, 0, false, 0, 0, null,
                            composer, 54, 0, 261116)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // This branch uses its own resource id, which no other case repeats.
            3 -> {
                p1 as ButtonScope
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    TextComposables.text(StringResources.stringResource(composer, 2131952235), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                            null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            4 -> {
                // This is the single modal-sheet branch. The scope is only type-checked, and the
                // sheet content gets a null first argument and 0 flags.
                p1 as ModalSheetScope
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    ModalSheetComposables.sheetContent(null, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Cases 5, 11, 15, 20, 26 and 28 all show resource 2131952244, so changing that label
            // means updating all six.
            5 -> {
                p1 as ButtonScope
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    TextComposables.text(StringResources.stringResource(composer, 2131952244), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                            null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Cases 6 and 7 use adjacent resource ids, 2131951966 and 2131951967, and no other
            // case uses either one.
            6 -> {
                p1 as ButtonScope
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    TextComposables.text(StringResources.stringResource(composer, 2131951966), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                            null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            7 -> {
                p1 as ButtonScope
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    TextComposables.text(StringResources.stringResource(composer, 2131951967), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                            null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Cases 8, 13 and 17 all show resource 2131952364.
            8 -> {
                p1 as ButtonScope
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    TextComposables.text(StringResources.stringResource(composer, 2131952364), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                            null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Cases 9 to 12 show the ids 2131952331, 2131952329, 2131952244 and 2131952332 in that
            // order. Cases 18 to 21 repeat the same order.
            9 -> {
                p1 as ButtonScope
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    TextComposables.text(StringResources.stringResource(composer, 2131952331), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                            null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            10 -> {
                p1 as ButtonScope
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    TextComposables.text(StringResources.stringResource(composer, 2131952329), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                            null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            11 -> {
                p1 as ButtonScope
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    TextComposables.text(StringResources.stringResource(composer, 2131952244), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                            null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            12 -> {
                p1 as ButtonScope
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    TextComposables.text(StringResources.stringResource(composer, 2131952332), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                            null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Case 13 shares its id with 8 and 17, while case 14 uses 2131952365, which appears
            // nowhere else.
            13 -> {
                p1 as ButtonScope
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    TextComposables.text(StringResources.stringResource(composer, 2131952364), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                            null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            14 -> {
                p1 as ButtonScope
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    TextComposables.text(StringResources.stringResource(composer, 2131952365), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                            null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Cases 15 and 16 show the same pair of ids as cases 11 and 12.
            15 -> {
                p1 as ButtonScope
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    TextComposables.text(StringResources.stringResource(composer, 2131952244), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                            null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            16 -> {
                p1 as ButtonScope
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    TextComposables.text(StringResources.stringResource(composer, 2131952332), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                            null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            17 -> {
                p1 as ButtonScope
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    TextComposables.text(StringResources.stringResource(composer, 2131952364), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                            null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            18 -> {
                p1 as ButtonScope
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    TextComposables.text(StringResources.stringResource(composer, 2131952331), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                            null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            19 -> {
                p1 as ButtonScope
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    TextComposables.text(StringResources.stringResource(composer, 2131952329), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                            null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            20 -> {
                p1 as ButtonScope
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    TextComposables.text(StringResources.stringResource(composer, 2131952244), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                            null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            21 -> {
                p1 as ButtonScope
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    TextComposables.text(StringResources.stringResource(composer, 2131952332), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                            null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // This branch never reads p3 and has no change-flag check, so it rebuilds its whole
            // body on every call. rememberedValue takes no key, so each of its four reads below is
            // matched by position. Adding, removing or reordering one shifts which stored object
            // every later read returns.
            22 -> {
                val scope = p1 as ToggleFabScope
                val composer = p2 as ComposerImpl
                var vectorState = composer.rememberedValue()
                val empty = ComposerDefaults.empty
                // The empty sentinel marks a slot with nothing stored yet. Only that check guards
                // this slot, so the state is built on the first pass and kept afterward, even if a
                // different scope instance arrives later.
                if (vectorState === empty) {
                    vectorState = StateFactory.createState(FabActionLambda(scope, 0))
                    composer.updateRememberedValue(vectorState)
                }
                // The state's value must be a CachedVector, or this cast throws before the icon is
                // drawn.
                val painter: VectorPainter = VectorPainterFactory.rememberPainter((vectorState as ValueState).value as CachedVector, composer)
                val scopeChanged = composer.changedInstance(scope)
                var onClickValue = composer.rememberedValue()
                // The click lambda is rebuilt whenever the scope instance changes, and not only on
                // the first pass, so it always holds the current scope.
                if (scopeChanged || onClickValue === empty) {
                    onClickValue = FabActionLambda(scope, 1)
                    composer.updateRememberedValue(onClickValue)
                }
                val onClick = onClickValue as Function0<*>
                // The color scheme is read twice, and both colors are turned into Longs so that
                // changedLong can compare them.
                val onPrimaryContainer = (composer.consume(LocalColorScheme) as ColorScheme)
                        .onPrimaryContainer.value.toLong()
                val onPrimary = (composer.consume(LocalColorScheme) as ColorScheme)
                        .onPrimary.value.toLong()
                // A non-short-circuit `or` runs both changedLong calls every time. With `||`, the
                // second comparison would be skipped whenever the first reported a change.
                val colorsChanged = composer.changedLong(onPrimaryContainer) or composer.changedLong(onPrimary)
                var colorValue = composer.rememberedValue()
                // The color function is rebuilt if either color differs from the last pass. For
                // example, if only onPrimary changes, the result is still true.
                if (colorsChanged || colorValue === empty) {
                    colorValue = FabColorLambda(onPrimaryContainer, onPrimary, 1)
                    composer.updateRememberedValue(colorValue)
                }
                val colorFunction = colorValue as Function1<*, *>
                val startSize = FabDimensions.startSize
                val endSize = FabDimensions.endSize
                // A new DimensionPair is created on each pass, so whether it counts as changed
                // depends on how `changed` compares it with the one stored before.
                val size = DimensionPair(startSize, endSize, 0)
                val sizeChanged = composer.changed(size) or composer.changed(onClick)
                var measureValue = composer.rememberedValue()
                if (sizeChanged || measureValue === empty) {
                    // The measure lambda captures both the size pair and onClick, so it is rebuilt
                    // when either of them changes.
                    measureValue = ComposeContentLambda3(2, size, onClick)
                    composer.updateRememberedValue(measureValue)
                }
                // The layout modifier is built from the remembered measure lambda, which is why
                // that lambda has to be remembered before this point.
                val layoutModifier = androidx.compose.ui.layout.a_2.b(emptyModifier, measureValue as Function3<*, *, *>)
                // The draw lambda depends on the color function and onClick, so a color change
                // reaches drawing through the rebuilt colorFunction.
                val drawChanged = composer.changed(colorFunction) or composer.changed(onClick)
                var drawValue = composer.rememberedValue()
                if (drawChanged || drawValue === empty) {
                    drawValue = SwitchLambda2(6, colorFunction, onClick)
                    composer.updateRememberedValue(drawValue)
                }
                // The icon gets a null second argument, with the draw lambda applied on top of the
                // layout modifier.
                IconComposables.icon(painter, null, androidx.compose.ui.draw.a_2.b(layoutModifier, drawValue as Function1<*, *>), 0L, composer, 56, 8)
                Unit
            }
            23 -> {
                // The animated-visibility scope is only type-checked here and is not used
                // afterward.
                p1 as AnimatedVisibilityScope
                // Unlike the text branches, this one accepts a nullable composer and ignores p3,
                // so it emits its spacer on every call with no skip path.
                val composer = p2 as Composer?
                val views: WeakHashMap<*, *> = InsetsRegistry.views
                // Only the bottom value of the current insets, converted through asPadding, sets
                // the spacer's modifier. Changes to the other sides have no effect here.
                LayoutHelpers.spacer(composer, androidx.compose.foundation.layout.c_2.f(emptyModifier,
                        LayoutHelpers.asPadding(InsetsProvider.current(composer).insets, composer).bottom()))
                Unit
            }
            24 -> {
                p1 as ButtonScope
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Resource 2131951923 is used only in case 24.
                    TextComposables.text(StringResources.stringResource(composer, 2131951923), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                            null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Cases 25 and 27 both show resource 2131951920.
            25 -> {
                p1 as ButtonScope
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    TextComposables.text(StringResources.stringResource(composer, 2131951920), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                            null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Case 26 is one of six branches that show resource 2131952244.
            26 -> {
                p1 as ButtonScope
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    TextComposables.text(StringResources.stringResource(composer, 2131952244), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                            null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            27 -> {
                p1 as ButtonScope
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    TextComposables.text(StringResources.stringResource(composer, 2131951920), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                            null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Case 28 is the last branch with a ButtonScope label and shows the same resource as
            // case 26.
            28 -> {
                p1 as ButtonScope
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    TextComposables.text(StringResources.stringResource(composer, 2131952244), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                            null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            else -> {
                // The fallback body matches case 23 line for line. Any id not listed above,
                // including values past 28, draws the bottom-inset spacer and does not throw for
                // an unknown id.
                p1 as AnimatedVisibilityScope
                val composer = p2 as Composer?
                val views: WeakHashMap<*, *> = InsetsRegistry.views
                LayoutHelpers.spacer(composer, androidx.compose.foundation.layout.c_2.f(emptyModifier,
                        LayoutHelpers.asPadding(InsetsProvider.current(composer).insets, composer).bottom()))
                // Returning Unit here keeps the result type the same as in every numbered branch.
                Unit
            }
        }
    }
}
