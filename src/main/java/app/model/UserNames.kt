package app.model

import app.data.User

/** The name that a user shows: their display name, else their username. */
fun User.Companion.displayName(user: User): String? = user.displayName ?: user.username
