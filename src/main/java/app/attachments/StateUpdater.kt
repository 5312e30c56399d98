/*
 * Applies a picked value to owner. Kind 0 replaces token with a string. Kind 1 flips the spoiler
 * flag of the request whose pickerIdentifier matches a FileArgs. Any other kind appends a string
 * to token.
 */
package app.attachments

import app.upload.FileArgs

class StateUpdater(
    val owner: SessionViewModel,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val text = value as String
                owner.token.value = text
            }
            1 -> {
                val file = value as FileArgs
                val requests = owner.requests
                // Only the first match is flipped; with no match the list is left unchanged.
                val index = requests.indexOfFirst { it.pickerIdentifier == file.pickerIdentifier }
                if (index != -1) {
                    val current = requests[index]
                    requests[index] = current.withSpoiler(!current.spoiler)
                }
            }
            else -> {
                val text = value as String
                owner.token.value = owner.token.value + " " + text
            }
        }
    }
}
