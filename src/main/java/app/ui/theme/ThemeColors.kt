package app.ui.theme

/** Whether a theme shows dark: as ThemeSettings' colours are, the themes that follow the system as [systemDark] is. */
object ThemeColors {
    fun isDark(theme: ThemeMode, systemDark: Boolean): Boolean = when (theme) {
        ThemeMode.Default, ThemeMode.Amoled -> true
        ThemeMode.Light -> false
        ThemeMode.None, ThemeMode.M3Dynamic -> systemDark
    }
}
