// Stands in for Compose foundation's LazyItemScope under an invented name.
package lists

typealias ItemScope = androidx.compose.foundation.lazy.LazyItemScope
