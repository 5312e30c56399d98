package app.screens

/** The arrows of the top bars' buttons that go back (SettingsContent). */
object ScreenIcons {
    @JvmField val firstButtonIcon = backArrow
    @JvmField val secondButtonIcon = backArrow
    @JvmField val thirdButtonIcon = backArrow
}
