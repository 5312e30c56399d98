/*
 * Copies source.name into target on every call and ignores the Destination argument. Both kinds
 * run the same code, so kind has no effect.
 */
package app.attachments

import app.data.ChannelInfo
import app.id.Destination

class TextBinder(
    val source: ChannelInfo,
    val target: F0.h0_2<String?>,
    val kind: Int,
) : (Destination) -> Unit {
    override fun invoke(it: Destination) {
        when (kind) {
            0 -> {
                val text = source.name
                target.value = text
            }
            else -> {
                val text = source.name
                target.value = text
            }
        }
    }
}
