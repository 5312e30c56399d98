// Stands in for Compose's GraphicsLayer under its minified name.
package b1

typealias c_2 = androidx.compose.ui.graphics.layer.GraphicsLayer
