// Stands in for foundation's DraggableAnchorsConfig (its storage is internal to the library), minified: e puts an
// anchor at a position, v holds the anchors and w their positions, in the order put (w may hold unused room).
package t0

class N_2(capacity: Int) {
    @JvmField val v = ArrayList<Any>()
    @JvmField var w = FloatArray(capacity)

    fun e(key: Any, position: Float) {
        if (v.size == w.size) w = w.copyOf(w.size * 2 + 1)
        w[v.size] = position
        v.add(key)
    }
}
