// Stands in for the minified activity base class of the Android libraries: ComponentActivity.
package i

typealias i_2 = androidx.activity.ComponentActivity
