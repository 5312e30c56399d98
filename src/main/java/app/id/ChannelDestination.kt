/*
 * Destination for one channel, identified by id, with a short readable string form.
 */
package app.id

data class ChannelDestination(val channelId: String) : Destination() {
  override fun toString(): String = "Channel(channelId=$channelId)"
}
