// Stands in for Navigation's classes under their minified names: u_2 NavGraph; y_2 the SavedStateViewModelFactory that
// a back stack entry's default factory creates (NavAction's kind 8); e_2 NavBackStackEntry.
package k4

typealias u_2 = androidx.navigation.NavGraph
typealias y_2 = androidx.lifecycle.SavedStateViewModelFactory

typealias e_2 = androidx.navigation.NavBackStackEntry
