// Stands in for Compose's AnnotatedString.Builder under an invented name.
package text

typealias AnnotatedBuilder = androidx.compose.ui.text.AnnotatedString.Builder
