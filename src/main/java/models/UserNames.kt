package models

import app.data.User

/** The name that a user goes by: their display name, else their username. */
fun User.Companion.resolveDisplayName(user: User): String? = user.displayName ?: user.username
