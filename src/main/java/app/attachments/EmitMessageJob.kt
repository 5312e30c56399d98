package app.attachments

class EmitMessageJob(
    val viewModel: MainViewModel,
    val value: String,
) {
    // Clears the message first so the same value is delivered again
    suspend fun run() {
        // StateFlow ignores a value equal to the current one, hence null first.
        viewModel.message.emit(null)
        viewModel.message.emit(value)
    }
}
