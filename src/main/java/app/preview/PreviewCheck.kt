package app.preview

/** Whether NavigationScreens' host may show its content rather than its dialog; nothing in the program allows it yet. */
object PreviewCheck {
    fun check(): Boolean = false
}
