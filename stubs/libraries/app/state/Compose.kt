// The Compose compiler's calling convention, for compiled-form code that calls a source-level composable with its own
// composer: the content runs with that composer.
package app.state

import androidx.compose.runtime.Composable

fun runComposable(composer: androidx.compose.runtime.Composer, content: @Composable () -> Unit) {
    @Suppress("UNCHECKED_CAST")
    (content as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 0)
}
