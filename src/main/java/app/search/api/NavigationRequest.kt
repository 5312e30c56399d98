package app.search.api

/** Asks the program to go to a route; the root content follows it. */
data class NavigationRequest(val route: String)
