// Stands in for the lazy grid's span scope and item scope under their minified names.
package k0

typealias x_2 = androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
typealias k = androidx.compose.foundation.lazy.grid.LazyGridItemScope
typealias B_2 = androidx.compose.foundation.lazy.grid.LazyGridState
