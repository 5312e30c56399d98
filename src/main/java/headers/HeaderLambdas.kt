package headers

import app.data.Channel
import app.data.ChannelType
import app.data.User
import app.ratelimit.AppState
import models.resolveDisplayName
import utils.DirectMessages

/** The headers' composable content, chosen by kind: 2 shows a channel's name on one line (a direct message's, its other user's, as the drawer names it). */
class HeaderLambdas(private val channel: Channel, private val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val impl = composer as F0.s_2
        if (impl.P((changed as Int) and 1, (changed and 3) != 2)) {
            A0.j8_2.b(
                (DirectMessages.recipientId(channel)?.takeIf { channel.channelType == ChannelType.DirectMessage }?.let { AppState.users[it] }
                    ?.let { User.resolveDisplayName(it) } ?: channel.name).orEmpty(),
                null, 0L, null, 0L, null, null, null, 0L, null, 0L, 2, false, 1, 0, null,
                impl, 0, 24960, 241662,
            )
        } else {
            impl.S()
        }
        return Unit
    }
}
