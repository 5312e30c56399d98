// Stands in for Compose's TextStyle under the name that the theme's typography uses.
package app.ui.text

typealias AnnotatedTextState = androidx.compose.ui.text.TextStyle
