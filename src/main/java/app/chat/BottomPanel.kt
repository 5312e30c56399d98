package app.chat

/** The panel under a channel's input: none (the keyboard, or nothing), emojis, GIFs or the attachment options. */
enum class BottomPanel { None, Emoji, Stickers, Attachments }

/** The attachment options, as the sheet that they show as on a large screen. */
val MessageOptionsSheet = BottomPanel.Attachments
