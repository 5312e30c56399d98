package app.ui.markup

import kotlinx.coroutines.CoroutineScope

/** A tapped custom emote: no file holds an emote's sheet, so nothing shows. */
class OpenCustomEmoteTask(private val emoteId: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {}
}
