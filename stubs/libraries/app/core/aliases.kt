// Stands in for Navigation's classes under app names: AppViewModel the program's nav controller (ChannelModel, a
// NavHostController), AppState a destination's back-stack entry.
package app.core

typealias AppViewModel = app.navigation.ChannelModel

typealias AppState = androidx.navigation.NavBackStackEntry
