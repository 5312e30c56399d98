package headers

import app.data.Channel

/** The headers' composable content, chosen by kind: 2 shows a channel's name on one line. */
class HeaderLambdas(private val channel: Channel, private val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val impl = composer as F0.s_2
        if (impl.P((changed as Int) and 1, (changed and 3) != 2)) {
            A0.j8_2.b(
                channel.name.orEmpty(), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 2, false, 1, 0, null,
                impl, 0, 24960, 241662,
            )
        } else {
            impl.S()
        }
        return Unit
    }
}
