// Stands in for Compose's AnnotatedString under its minified name.
package B1

typealias i_2 = androidx.compose.ui.text.AnnotatedString
