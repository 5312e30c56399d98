/*
 * Builds the settings page from the view model's state and routes each click back to a view model
 * handler. The flavor toggles read the flavor state while composing, so a change to that state
 * redraws the selection. Clicks never change state here; they only call the handlers. Three list
 * rows each flip one stored switch. The subcategory's body comes from a second instance of this
 * class in its other variant, and navigation uses the ChannelModel passed in.
 */
package app.settings

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonGroupDefaults
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.ListItem
import androidx.compose.material3.ToggleButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.navigation.ChannelModel
import app.common.SemanticsSetup
import app.markdown.MarkdownSettings
import app.markdown.MarkdownSupport
import app.settingsui.SettingsPageScope
import app.settingsui.SubcategoryDefaults

/**
 * Content of the settings page. Variant 0 is the body of the subcategory
 * (a single full-width button); any other variant emits the markdown flavor
 * row with its toggle buttons, the three clickable list items and the
 * subcategory itself.
 */
@OptIn(ExperimentalMaterial3ExpressiveApi::class)
internal class SettingsContentLambda(private val variant: Int, private val viewModel:SettingsPageViewModel,private val navigator:ChannelModel) {
    @Composable
    operator fun invoke(scope: SettingsPageScope) {
        when (variant) {
            0 -> {
                // Clicking calls onSubcategory, which gives the navigator to a NavigateAction and
                // runs it; the button is always enabled.
                Button(
                    onClick = { viewModel.onSubcategory(navigator) },
                    modifier = Modifier.fillMaxWidth(1.0f),
                    enabled = true,
                    content = SettingsPageSlots.subcategoryButtonContent,
                )
            }
            else -> {
                // The list item takes weight 1, so it fills the width that the toggle column
                // leaves, and both are centred vertically.
                Row(modifier = Modifier.fillMaxWidth(1.0f), verticalAlignment = Alignment.CenterVertically) {
                    // animateContentSize animates the row's height when the supporting slot
                    // changes size, so the row does not jump.
                    ListItem(
                        headlineContent = SettingsPageSlots.flavorHeadline,
                        modifier = Modifier.animateContentSize().weight(1.0f),
                        supportingContent = { SettingsRowSlot(3, viewModel)() },
                    )
                    // IntrinsicSize.Max makes the column as wide as its widest toggle, and each
                    // toggle's fillMaxWidth then stretches the others to that width, spaced by the
                    // connected button-group gap.
                    Column(
                        modifier = Modifier.width(IntrinsicSize.Max).padding(end = 8.dp),
                        verticalArrangement = Arrangement.spacedBy(ButtonGroupDefaults.ConnectedSpaceBetween),
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // flavor is the MutableState itself; each .value read below happens during
                        // composition, so setting the state recomposes this column.
                        val flavor=viewModel.flavor
                        // The callback ignores the new checked value and always calls the view
                        // model handler, so checked shows only the state that is held.
                        ToggleButton(
                            checked = flavor.value == MarkdownFlavor.Stendal,
                            onCheckedChange = { viewModel.onFlavorStendal() },
                            modifier = Modifier.fillMaxWidth(1.0f).semantics(properties = remember { SemanticsSetup(4) }),
                            content = SettingsPageSlots.stendalLabel,
                        )
                        // remember keeps one SemanticsSetup per button across recompositions
                        // instead of building a new one each time.
                        ToggleButton(
                            checked = flavor.value == MarkdownFlavor.JetBrains,
                            onCheckedChange = { viewModel.onFlavorJetBrains() },
                            modifier = Modifier.fillMaxWidth(1.0f).semantics(properties = remember { SemanticsSetup(5) }),
                            content = SettingsPageSlots.jetBrainsLabel,
                        )
                        when (MarkdownSettings.support.value) {
                            is MarkdownSupport -> {}
                        }
                        // The FinalMarkdown option is only listed while it is the selected flavor.
                        if (flavor.value == MarkdownFlavor.FinalMarkdown) {
                            // Inside this branch selected is always true, so the option shows as
                            // checked; because enabled is false it cannot be clicked, and
                            // onFinalMarkdown is not reached from here.
                            val selected = flavor.value == MarkdownFlavor.FinalMarkdown
                            when (MarkdownSettings.support.value) {
                                is MarkdownSupport -> {}
                            }
                            ToggleButton(
                                checked = selected,
                                onCheckedChange = { viewModel.onFinalMarkdown() },
                                modifier = Modifier.fillMaxWidth(1.0f).semantics(properties = remember { SemanticsSetup(6) }),
                                enabled = false,
                                content = SettingsPageSlots.finalMarkdownLabel,
                            )
                        }
                    }
                }
                // Tapping anywhere on the row calls onSettingsClick, which flips the embeds switch
                // in the view model and writes the new value to storage.
                ListItem(
                    headlineContent = SettingsPageSlots.settingsHeadline,
                    modifier = Modifier.clickable { viewModel.onSettingsClick() },
                    supportingContent = SettingsPageSlots.settingsSupporting,
                    trailingContent = { SettingsRowSlot(1, viewModel)() },
                )
                // onAboutClick flips the swipe-to-reply switch and stores it the same way.
                ListItem(
                    headlineContent = SettingsPageSlots.aboutHeadline,
                    modifier = Modifier.clickable { viewModel.onAboutClick() },
                    supportingContent = SettingsPageSlots.aboutSupporting,
                    trailingContent = { SettingsRowSlot(4, viewModel)() },
                )
                // onHelpClick flips the physical-keyboard switch; as in the rows above, the
                // trailing slot comes from SettingsRowSlot.
                ListItem(
                    headlineContent = SettingsPageSlots.helpHeadline,
                    modifier = Modifier.clickable { viewModel.onHelpClick() },
                    supportingContent = SettingsPageSlots.helpSupporting,
                    trailingContent = { SettingsRowSlot(0, viewModel)() },
                )
                // The body builds a variant-0 instance, which only draws the button, so the
                // nesting stops after one level; the block's this is passed on as the page scope.
                scope.Subcategory(SettingsPageSlots.subcategoryTitle, SubcategoryDefaults.style) {
                    SettingsContentLambda(0, viewModel, navigator)(this)
                }
            }
        }
    }

}
