// Stands in for the Compose runtime's SnapshotStateMap, minified.
package P0

typealias v_2<K, V> = androidx.compose.runtime.snapshots.SnapshotStateMap<K, V>
