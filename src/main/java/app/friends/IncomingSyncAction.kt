/*
 * Sends a friend request for each user in the app state's friend list whose relationship is
 * exactly "Incoming". Matches are collected first and then passed to addFriend one at a time,
 * skipping null ids; an exception stops the remaining requests.
 */
package app.friends

import app.brand.addFriend
import app.data.User
import app.ratelimit.AppState

// -------------------------------------------------------------------------------------
// Batch Request Executor
// -------------------------------------------------------------------------------------
/**
 * 1. Collects entries marked "Incoming".
 * 2. Forwards each one's id over API.
 */
internal suspend fun IncomingSyncAction() {
    val activeUsers = AppState.instance.friends
    val pendingParams = mutableListOf<User>()

    for (entry in activeUsers) {
        if (entry.relationship == "Incoming") {
            pendingParams.add(entry)
        }
    }

    for (user in pendingParams) {
        user.id?.let { hash ->
            addFriend(hash)
        }
    }
}
