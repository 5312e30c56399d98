package app.channel.ui

import app.data.Channel
import app.id.ChannelDestination

/** A channel row's actions: kind 4 opens the channel's context sheet (by its id), kind 5 opens the channel. */
class ChannelCallbacks(private val channel: Channel, private val callback: (Any?) -> Unit, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 4) callback(channel.id) else channel.id?.let { callback(ChannelDestination(it)) }
    }
}
