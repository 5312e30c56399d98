// Stands in for Hilt's GeneratedComponentManager: a holder of the generated component.
package ha

interface b_2<T> {
    fun a(): T
}
