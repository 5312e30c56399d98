/*
 * List row for one user; profile returns that same user.
 */
package app.ui.actions

import app.data.User

data class UserItem(val user: User) : ListItem() {
    val profile: User get() = user
}
