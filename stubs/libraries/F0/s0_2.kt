// Stands in for the Compose runtime's ParcelableSnapshotMutableState, minified: the state that mutableStateOf makes.
package F0

import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.mutableStateOf

open class s0_2<T>(value: T, policy: SnapshotMutationPolicy<T>) : h0_2<T>(mutableStateOf(value, policy))
