package app.ui.actions

/** A group's member in the member list, as its rows name one. */
typealias GroupListItem = UserItem
