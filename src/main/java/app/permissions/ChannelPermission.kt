package app.permissions

/** What one may do in a channel, each a bit of a channel's permissions. */
enum class ChannelPermission(val bits: Long) {
    ViewChannel(1L shl 20),
    UploadFiles(1L shl 23),
    Connect(1L shl 30),
}
