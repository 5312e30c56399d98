/*
 * Builds the body of an exposed dropdown as a lambda run in ExposedDropdownMenuBoxScope, so the
 * caller's box supplies the anchor and the menu placement. The caller owns both states: the field
 * reads the selected key and the expanded flag, and the menu items write them back. The box must
 * set expandedState to true for the menu to open. A selected key that is missing from options
 * shows the unknown-option string instead of failing.
 */
package app.feedback.ui

import chat.stoat.R
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

/**
 * Content of an exposed dropdown: a read-only field showing the selected option and a menu
 * listing all [options]. Picking an entry stores its key and closes the menu.
 * [mode] selects the field label.
 */
@OptIn(ExperimentalMaterial3Api::class)
fun exposedDropdownContent(
    options: Map<String, String>,
    selectedKeyState: MutableState<String>,
    expandedState: MutableState<Boolean>,
    mode: Int
): @Composable ExposedDropdownMenuBoxScope.() -> Unit = {
    TextField(
        value = options[selectedKeyState.value] ?: stringResource(R.string.unknown_option),
        onValueChange = {},
        modifier = Modifier.menuAnchor(),
        readOnly = true,
        label = when (mode) {
            // Modes 0 and 2 choose fixed labels, while mode 1 and any other value fall through to
            // the third label.
            0 -> ReportDropdownLabels.first
            2 -> ReportDropdownLabels.second
            else -> ReportDropdownLabels.third
        },
        trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expandedState.value) },
        colors = ExposedDropdownMenuDefaults.textFieldColors()
    )
    ExposedDropdownMenu(
        expanded = expandedState.value,
        onDismissRequest = { expandedState.value = false }
    ) {
        // Items appear in the map's own iteration order.
        for ((key, value) in options) {
            DropdownMenuItem(
                text = { Text(value) },
                onClick = {
                    selectedKeyState.value = key
                    expandedState.value = false
                }
            )
        }
    }
}
