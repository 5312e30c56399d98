// Stands in for Compose's DrawScope under its minified name.
package a1

typealias d_2 = androidx.compose.ui.graphics.drawscope.DrawScope
