// Stands in for Compose's Dp, minified.
package N1

typealias f_2 = androidx.compose.ui.unit.Dp
