/*
 * Content lambdas for animated visibility and list items, chosen by kind, all sharing one
 * ChannelFilterState. Kind 0 draws a circular progress indicator whose progress getter is
 * remembered per search state. The other kinds draw an IconButton whose draw callback captures the
 * colour scheme, the list item and the search state. Kind 1 and every other value run identical
 * code and differ only in the last argument passed to CanvasBackgroundDrawer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.chat.reactions

import androidx.compose.foundation.layout.c_2
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalColorScheme
import app.animation.AnimatedVisibilityScope
import app.modifier.ModifierCompanion
import app.state.ChannelFilterState
import app.state.ComposerEmpty
import app.state.ComposerImpl
import app.ui.CircularProgress
import app.ui.LayoutState
import app.ui.StateValueGetter
import app.ui.actions.CanvasBackgroundDrawer
import app.chat2.IconButton

/**
 * The three parameters are untyped. Each branch casts them to the receiver, the ComposerImpl and,
 * for kinds other than 0, an Int of change flags.
 */
class VisibilityContent(private val searchState: ChannelFilterState, private val kind: Int) :
        (Any?, Any?, Any?) -> Unit {

    override fun invoke(receiver: Any?, inner: Any?, value: Any?) {
        when (kind) {
            0 -> {
                receiver as AnimatedVisibilityScope
                val composer = inner as ComposerImpl
                val searchState = this.searchState
                val changed = composer.changed(searchState)
                var progress = composer.rememberedValue()
                if (changed || progress === ComposerEmpty.EMPTY) {
                    // The getter is rebuilt only when searchState changes, so the indicator keeps
                    // one getter across recompositions.
                    progress = StateValueGetter(searchState, 5)
                    composer.updateRememberedValue(progress)
                }
                CircularProgress.Indicator(
                    progress as Function0<*>,
                    c_2.d(ModifierCompanion.empty, 1.0f),
                    0L,
                    0L,
                    0,
                    0.0f,
                    null,
                    composer,
                    48
                )
            }

            1 -> {
                val listItem = receiver as LayoutState
                val composer = inner as ComposerImpl
                var flags = value as Int
                // Bits 1 and 2 (mask 6) are both clear when the caller did not report the item's
                // state, so the item is checked here. Bit 3 selects instance comparison, and the
                // result sets 4 for changed or 2 for unchanged.
                if ((flags and 6) == 0) {
                    val changedInstance: Boolean
                    if ((flags and 8) == 0) {
                        changedInstance = composer.changed(listItem)
                    } else {
                        changedInstance = composer.changedInstance(listItem)
                    }
                    flags = flags or (if (changedInstance) 4 else 2)
                }
                // For example, flags 0 with the item unchanged become 2, and 2 and 19 is 2, not
                // 18, so the body runs. Flags 18 give 18, so the composer may skip to the group
                // end.
                if (composer.shouldExecute(flags and 1, (flags and 19) != 18)) {
                    // Reads the current Material 3 ColorScheme from the composition local, so a
                    // theme change rebuilds the drawer.
                    val scheme = composer.consume(LocalColorScheme) as ColorScheme
                    val modifier = c_2.f(c_2.d(ModifierCompanion.empty, 1.0f), 16)
                    val searchState = this.searchState
                    val changed = composer.changed(searchState) or composer.changed(scheme) or
                            ((flags and 14) == 4 || (flags and 8) != 0 && composer.changedInstance(listItem))
                    var onDraw = composer.rememberedValue()
                    if (changed || onDraw === ComposerEmpty.EMPTY) {
                        // The final argument 0 is the only difference from the else branch, which
                        // passes 1.
                        onDraw = CanvasBackgroundDrawer(scheme, listItem, searchState, 0)
                        composer.updateRememberedValue(onDraw)
                    }
                    IconButton.show(modifier, onDraw as Function1<*, *>, composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                val listItem = receiver as LayoutState
                val composer = inner as ComposerImpl
                var flags = value as Int
                // Same flag handling and rebuild rules as kind 1.
                if ((flags and 6) == 0) {
                    val changedInstance: Boolean
                    if ((flags and 8) == 0) {
                        changedInstance = composer.changed(listItem)
                    } else {
                        changedInstance = composer.changedInstance(listItem)
                    }
                    flags = flags or (if (changedInstance) 4 else 2)
                }
                if (composer.shouldExecute(flags and 1, (flags and 19) != 18)) {
                    val scheme = composer.consume(LocalColorScheme) as ColorScheme
                    val modifier = c_2.f(c_2.d(ModifierCompanion.empty, 1.0f), 16)
                    val searchState = this.searchState
                    val changed = composer.changed(searchState) or composer.changed(scheme) or
                            ((flags and 14) == 4 || (flags and 8) != 0 && composer.changedInstance(listItem))
                    var onDraw = composer.rememberedValue()
                    if (changed || onDraw === ComposerEmpty.EMPTY) {
                        onDraw = CanvasBackgroundDrawer(scheme, listItem, searchState, 1)
                        composer.updateRememberedValue(onDraw)
                    }
                    IconButton.show(modifier, onDraw as Function1<*, *>, composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
