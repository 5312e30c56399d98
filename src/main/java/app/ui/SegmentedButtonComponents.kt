/*
 * Draws segmented buttons. A row lays out equal-width buttons whose borders overlap. Each button
 * picks its container, content and border colors from a twelve-color set, based on enabled and
 * selected. Default colors come from the current color scheme's tokens. Interactions from the
 * button's source are counted into state, which the layout step reads alongside selected. The
 * content is a padded, centered box whose icon and label share the label typography and a fast
 * spatial motion spec. Buttons take a SegmentedButtonRowScope, which SegmentedButtonRow provides,
 * and the weight modifier comes from that scope.
 */
package app.ui

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.fromToken
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.layout
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import app.borders.BorderStyles
import app.drawing.BorderSpec
import app.selection.SelectionGroups
import app.tokens.MotionKeyToken
import app.tokens.SegmentedButtonTokens

object SegmentedButtonComponents {
    val defaultCornerRadius: Float = 8f

    /**
     * The border default is evaluated after colors, so passing custom colors also changes the
     * default border color. Example: enabled=false and selected=true picks the disabled active
     * set, which is a full-opacity selected container, the label color at the disabled label
     * opacity, and the outline at the disabled outline opacity.
     */
    @Composable
    fun SegmentedButton(
        rowScope: SegmentedButtonRowScope,
        selected: Boolean,
        onClick: () -> Unit,
        shape: Shape,
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        colors: SegmentedButtonColorSet = run {
            // Default colors are built once per color scheme and cached on it.
            val scheme = LocalColorScheme.current
            var cached = scheme.defaultSegmentedButtonColorsCached
            if (cached == null) {
                val selectedContainer = SegmentedButtonTokens.selectedContainerColor
                val activeContainer = scheme.fromToken(selectedContainer)
                val activeContent = scheme.fromToken(SegmentedButtonTokens.selectedLabelColor)
                val outline = SegmentedButtonTokens.outlineColor
                val activeBorder = scheme.fromToken(outline)
                // Unselected buttons have no fill; the same transparent value fills both the
                // enabled and disabled inactive container slots.
                val transparent = Color.Transparent
                val inactiveContent = scheme.fromToken(SegmentedButtonTokens.unselectedLabelColor)
                val inactiveBorder = scheme.fromToken(outline)
                // The disabled selected container reuses the selected container color with no
                // alpha change; only the content and border are faded.
                val disabledActiveContainer = scheme.fromToken(selectedContainer)
                val disabledLabel = SegmentedButtonTokens.disabledLabelColor
                val disabledLabelOpacity = SegmentedButtonTokens.disabledLabelOpacity
                val disabledActiveContent = scheme.fromToken(disabledLabel).copy(alpha = disabledLabelOpacity)
                val disabledOutlineOpacity = SegmentedButtonTokens.disabledOutlineOpacity
                val disabledActiveBorder = scheme.fromToken(outline).copy(alpha = disabledOutlineOpacity)
                val disabledInactiveContent = scheme.fromToken(disabledLabel).copy(alpha = disabledLabelOpacity)
                val disabledInactiveBorder = scheme.fromToken(outline).copy(alpha = disabledOutlineOpacity)
                cached = SegmentedButtonColorSet(
                    activeContainer, activeContent, activeBorder,
                    transparent, inactiveContent, inactiveBorder,
                    disabledActiveContainer, disabledActiveContent, disabledActiveBorder,
                    transparent, disabledInactiveContent, disabledInactiveBorder
                )
                scheme.defaultSegmentedButtonColorsCached = cached
            }
            cached
        },
        border: BorderSpec = BorderStyles.outline(
            SegmentedButtonStyle.borderWidth,
            if (enabled && selected) colors.activeBorderColor else if (enabled) colors.inactiveBorderColor else if (selected) colors.disabledActiveBorderColor else colors.disabledInactiveBorderColor
        ),
        contentPadding: PaddingValues = SegmentedButtonStyle.contentPadding,
        icon: @Composable () -> Unit = { SelectionIcon(selected) },
        label: @Composable () -> Unit,
    ) {
        // Remembered per button, so the interaction counter and the surface both see the same
        // source.
        val interactionSource = remember { MutableInteractionSource() }
        val containerColor = if (enabled && selected) {
            colors.activeContainerColor
        } else if (enabled && !selected) {
            colors.inactiveContainerColor
        } else if (!enabled && selected) {
            colors.disabledActiveContainerColor
        } else {
            colors.disabledInactiveContainerColor
        }
        val contentColor = if (enabled && selected) {
            colors.activeContentColor
        } else if (enabled && !selected) {
            colors.inactiveContentColor
        } else if (!enabled && selected) {
            colors.disabledActiveContentColor
        } else {
            colors.disabledInactiveContentColor
        }
        val interactionCount = remember { mutableIntStateOf(0) }
        // The effect restarts only when interactionSource changes. The collector writes into
        // interactionCount, which the layout step then reads together with selected.
        LaunchedEffect(interactionSource, InteractionCountCollector(interactionSource, interactionCount, null))
        // Weight 1f gives every button an equal share of the row width; for example, three buttons
        // split it into thirds before the spacing overlap applies.
        val buttonModifier = rowScope.weight(modifier, 1f)
            .layout(InteractionZIndexMeasure(interactionCount, selected, 0))
            .defaultMinSize(ButtonMetrics.minWidth, ButtonMetrics.minHeight)
            .semantics(false, ConfigureSemantics(17))
        val content: @Composable () -> Unit = { SegmentedButtonContent(icon, label, contentPadding) }
        val tonalElevation = 0f
        val surfaceInteractionSource = interactionSource ?: remember { MutableInteractionSource() }
        // Adds this surface's zero tonal elevation to the inherited absolute value and provides
        // the result to descendants; for example, a parent at 3dp stays at 3dp.
        val absoluteElevation = ElevationLocals.absoluteTonalElevation.current.value + tonalElevation
        CompositionLocalProvider(
            ContentColorLocals.contentColor provides contentColor,
            ElevationLocals.absoluteTonalElevation provides Dp(absoluteElevation),
        ) {
            SurfaceContent(
                buttonModifier, shape, containerColor, absoluteElevation, border, selected,
                surfaceInteractionSource, enabled, onClick, tonalElevation, content
            )
        }
    }

    @Composable
    fun SegmentedButtonContent(
        icon: @Composable () -> Unit,
        label: @Composable () -> Unit,
        contentPadding: PaddingValues,
    ) {
        // The padding sits between the surface edge and the centered icon-and-label pair.
        Box(Modifier.padding(contentPadding), contentAlignment = Alignment.Center) {
            val textStyle = TypographyResolver.textStyle(SegmentedButtonTokens.labelTextFont)
            val iconSpec = MotionResolver.spec(MotionKeyToken.FastSpatial)
            TextStyleProvider.provide(textStyle) { IconLabelRow(icon, label, iconSpec) }
        }
    }

    /**
     * With the default space equal to the border width, each button shifts left by exactly one
     * border width, so neighbouring edges draw on top of each other. IntrinsicSize.Min sets the
     * row height from its children's minimum intrinsic heights.
     */
    @Composable
    fun SegmentedButtonRow(
        modifier: Modifier,
        space: Dp = SegmentedButtonStyle.borderWidth,
        content: @Composable SegmentedButtonRowScope.() -> Unit,
    ) {
        // Negative spacing lets neighbouring button borders overlap.
        Row(
            modifier = SelectionGroups.asGroup(modifier)
                .defaultMinSize(minHeight = SegmentedButtonTokens.containerHeight)
                .height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.spacedBy(-space),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Remembered, so content receives the same scope instance on every recomposition.
            val scope = remember { SegmentedButtonRowScope() }
            scope.content()
        }
    }
}
