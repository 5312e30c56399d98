package app.ui.actions

/**
 * A row of the member list: a category header or a user.
 */
sealed class ListItem
