package app.chat

/** Whether the emoji panel over the input (SessionViewModel.uiState) is open: LoadedState while it shows. */
object LoadedState

/** The emoji panel is closed. */
object IdleState
