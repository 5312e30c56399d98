// Stands in for Compose's RenderEffect under its minified name.
package Y0

typealias m_2 = androidx.compose.ui.graphics.RenderEffect
