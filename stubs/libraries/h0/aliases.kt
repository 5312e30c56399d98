// Stands in for Compose foundation's layout types under their minified names: n0_2 PaddingValues, w0_2 RowScope.
package h0

typealias n0_2 = androidx.compose.foundation.layout.PaddingValues
typealias w0_2 = androidx.compose.foundation.layout.RowScope
