package headers

import app.data.Channel
import app.data.ChannelType
import app.data.User
import app.ratelimit.AppState
import chat.stoat.R
import models.resolveDisplayName
import utils.DirectMessages

/** The headers' composable content, chosen by kind: 2 shows a channel's name on one line (a direct message's, its other user's, and one's saved notes, as the drawer names them). */
class HeaderLambdas(private val channel: Channel, private val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val impl = composer as F0.s_2
        if (impl.P((changed as Int) and 1, (changed and 3) != 2)) {
            A0.j8_2.b(
                when (channel.channelType) {
                    ChannelType.DirectMessage -> DirectMessages.recipientId(channel)?.let { AppState.users[it] }?.let { User.resolveDisplayName(it) }
                    ChannelType.SavedMessages -> app.brand.O5.c(impl, R.string.saved_notes)
                    else -> channel.name
                }.orEmpty(),
                null, 0L, null, 0L, null, null, null, 0L, null, 0L, 2, false, 1, 0, null,
                impl, 0, 24960, 241662,
            )
        } else {
            impl.S()
        }
        return Unit
    }
}
