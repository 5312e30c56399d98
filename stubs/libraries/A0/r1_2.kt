// Stands in for material3's DrawerState, minified.
package A0

typealias r1_2 = androidx.compose.material3.DrawerState
