// Stands in for material3's DraggableAnchorsConfig (internal to the library), minified: a holds each anchor's position.
package B0

class N_2 {
    @JvmField val a = LinkedHashMap<Any, Float>()
}
