// Stands in for Compose's units under their minified names: a_2 Constraints, c_2 Density, l_2 IntSize.
package N1

typealias a_2 = androidx.compose.ui.unit.Constraints
typealias c_2 = androidx.compose.ui.unit.Density
typealias l_2 = androidx.compose.ui.unit.IntSize
