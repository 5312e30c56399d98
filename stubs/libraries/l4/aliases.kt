// Stands in for navigation-compose's DialogNavigator under its minified name.
package l4

typealias n_2 = androidx.navigation.compose.DialogNavigator
