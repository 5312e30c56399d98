// Stands in for the Compose runtime's SnapshotStateList, minified: a list whose changes the UI follows.
package P0

import androidx.compose.runtime.snapshots.SnapshotStateList

class s_2<T> : MutableList<T> by SnapshotStateList()
