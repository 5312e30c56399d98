package app.users

import app.brand.SelfUserSource

/** Loads the users that a timeline shows. */
object UserLoader {
    suspend fun load(userId: String) = SelfUserSource.fetch(userId)
}
