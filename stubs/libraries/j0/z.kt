// Stands in for Compose foundation's LazyListState, minified.
package j0

typealias z = androidx.compose.foundation.lazy.LazyListState
