// Stands in for Compose UI's ComposeUiNode companion under an invented readable name (as q1.k).
package app.ui.node

object ComposeNode {
    @JvmField val factory = q1.k.b
    @JvmField val setMeasurePolicy = q1.k.g
    @JvmField val setLocalMap = q1.k.f
    @JvmField val setKeyHash = q1.k.j_2
    @JvmField val setModifier = q1.k.d
}
