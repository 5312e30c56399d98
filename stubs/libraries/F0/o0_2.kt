// Stands in for the Compose runtime's MutableIntState under the minified name that the code types its holders with; it
// has p0_2's members and hands them on to a real one.
package F0

import androidx.compose.runtime.MutableIntState

open class o0_2(state: MutableIntState) : p0_2(state)
