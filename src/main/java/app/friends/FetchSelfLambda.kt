/*
 * Loads the signed-in user into selfState. The cached entry in AppState.users for AppState.userId
 * is used when present; otherwise SelfUserSource.fetchSelf is awaited. isLoading is cleared on
 * every path, including failure. On failure the exception is logged and reported, and selfState
 * keeps its previous value.
 */
package app.friends

import androidx.compose.runtime.MutableState
import app.brand.SelfUserSource
import app.data.User
import app.ratelimit.AppState
import io.sentry.F_2
import io.sentry.android.core.P_2
import io.sentry.z1_2

class FetchSelfLambda(
    val selfState: MutableState<User?>,
    val isLoading: MutableState<Boolean>,
) : suspend () -> Unit {
    override suspend fun invoke() {
        val user = AppState.users[AppState.userId]
        if (user != null) {
            selfState.value = user
            isLoading.value = false
            return
        }
        try {
            selfState.value = SelfUserSource.fetchSelf()
            isLoading.value = false
        } catch (e: Exception) {
            P_2.c(
                "OverviewScreen",
                "Failed to fetch self",
                e,
            )
            z1_2.b().s(
                e,
                F_2(),
            )
            isLoading.value = false
        }
    }
}
