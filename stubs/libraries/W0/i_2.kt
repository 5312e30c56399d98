// Stands in for Compose UI's FocusRequester under its minified name.
package W0

typealias i_2 = androidx.compose.ui.focus.FocusRequester
