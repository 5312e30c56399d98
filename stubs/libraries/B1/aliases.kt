// Stands in for Compose's AnnotatedString and TextStyle under their minified names.
package B1

typealias i_2 = androidx.compose.ui.text.AnnotatedString
typealias c0_2 = androidx.compose.ui.text.TextStyle
