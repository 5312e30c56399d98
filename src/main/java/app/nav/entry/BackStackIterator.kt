/*
 * Walks the values of the container's sparse array by index, from index 0 upward. remove clears
 * the current element's w, then marks that slot with SparseConstants.DELETED in place instead of
 * shifting the elements down.
 */
package app.nav.entry

import sparse.SparseHolder
import V.SparseConstants
import V.o0_2
import k4.s_2
import java.util.NoSuchElementException

internal class BackStackIterator(val container: SparseHolder) : MutableIterator<s_2> {
    var position = -1
    var canRemove = false
    
    override fun hasNext(): Boolean = position + 1 < (container.sparseArray as o0_2).f()
    
    override fun next(): s_2 {
        if (!hasNext()) throw NoSuchElementException()
        canRemove = true
        // Pre-increments position, so the first call reads index 0.
        return (container.sparseArray as o0_2).g(++position) as s_2
    }
    
    override fun remove() {
        // remove is allowed only once after each next(), because it resets canRemove.
        if (!canRemove) throw IllegalStateException("You must call next() before you can remove an element")
        val array = container.sparseArray as o0_2
        (array.g(position) as s_2).w = null
        // Mark the slot as deleted instead of compacting the array
        val values = array.w
        // Writes the marker and sets c only when the slot is not already marked.
        if (values[position] !== SparseConstants.DELETED) {
            values[position] = SparseConstants.DELETED
            array.c = true
        }
        position--
        canRemove = false
    }
}
