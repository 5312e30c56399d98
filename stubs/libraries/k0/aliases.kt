// Stands in for the lazy grid's span scope under its minified name.
package k0

typealias x_2 = androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
