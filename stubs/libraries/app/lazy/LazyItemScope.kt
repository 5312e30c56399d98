// Stands in for Compose foundation's LazyItemScope under an invented name.
package app.lazy

typealias LazyItemScope = androidx.compose.foundation.lazy.LazyItemScope
