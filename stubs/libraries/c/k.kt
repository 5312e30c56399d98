// Stands in for the minified androidx.activity.ComponentActivity.
package c

typealias k = androidx.activity.ComponentActivity
