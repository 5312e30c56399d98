// Stands in for Compose UI's ContentScale under an invented name.
package scale

typealias ContentScaling = androidx.compose.ui.layout.ContentScale
