// Stands in for material3's DrawerState under an invented name.
package app.ui

typealias DrawerState = androidx.compose.material3.DrawerState
