package app.ui

import F0.n_2

/** A settings page's content scope, to which app.screens.ScreenContent adds its items; not built yet. */
interface SettingsPageScope {
    fun item(title: Any?, content: Any?, composer: n_2, changed: Int)
}
