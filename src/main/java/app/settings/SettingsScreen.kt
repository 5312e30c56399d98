package app.settings

import app.screens.backArrow

// The arrows of the settings' top bars' buttons that go back (SettingsContent).
@JvmField val firstButtonIcon = backArrow
@JvmField val secondButtonIcon = backArrow
@JvmField val thirdButtonIcon = backArrow
