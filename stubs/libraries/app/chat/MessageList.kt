// Stands in for the Compose runtime's SnapshotStateList (of the member list's rows) under an invented name.
package app.chat

typealias MessageList = androidx.compose.runtime.snapshots.SnapshotStateList<app.ui.actions.ListItem>
