// Stands in for Compose's SolidColor under its minified name.
package Y0

typealias T_2 = androidx.compose.ui.graphics.SolidColor
