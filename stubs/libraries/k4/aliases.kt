// Stands in for navigation's NavController under its minified name.
package k4

typealias j = androidx.navigation.NavController
