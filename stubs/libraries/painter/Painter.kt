// Stands in for Compose's Painter under an invented name.
package painter

typealias Painter = androidx.compose.ui.graphics.painter.Painter
