/*
 * Fetches the user's avatar in the background into a state, and builds the card's content through
 * CardScreenLambda once for each layout scope and user.
 */
package app.card.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.constraintlayout.compose.ConstraintLayout
import app.brand.avatarUrl
import app.data.User
import app.media.fetchPicture
import constraint.ConstraintScope

/** A user's ID card (CardScreenLambda kind 0) laid out by ConstraintLayout, with their avatar as its photo once it loads. */
@Composable
fun UserCard(user: User, modifier: Modifier) {
    // Keyed by the user's id, so another user starts with no photo instead of the last one's.
    val photo = remember(user.id) { mutableStateOf<Any?>(null) }
    // A failed fetch gives null, so the card then shows no photo.
    LaunchedEffect(user.id) { photo.value = fetchPicture(avatarUrl(user))?.asAndroidBitmap() }
    val remeasure = remember { mutableStateOf<Any?>(Unit) }
    ConstraintLayout(modifier) {
        val scope = remember(this) { ConstraintScope(this) }
        val content = remember(scope, user) { CardScreenLambda(remeasure, scope, {}, user, photo) }
        content(F0.s_2.wrap(currentComposer), 0)
    }
}
