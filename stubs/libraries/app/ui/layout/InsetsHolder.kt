// Stands in for Compose foundation's WindowInsetsHolder companion under an invented readable name (read for its
// initialisation only).
package app.ui.layout

object InsetsHolder {
    @JvmField val viewHolders = Unit
}
