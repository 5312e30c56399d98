package app.chat

/** BottomPanel under the names that ViewModelAction's toggles give its values. */
object LoadState {
    val Actor = BottomPanel.Attachments
    val Reconnecting = BottomPanel.Emoji
    val LambdaSupplier = BottomPanel.Stickers
    val LambdaSupplierAlt = BottomPanel.None
}
