package app.ui3

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

// Refreshes the status text every 500 ms until the done flag is set.
suspend fun pollToken(
	doneFlag: MutableState<Boolean>,
	statusText: MutableState<String>
) {
	// The loop exits only when doneFlag is true at the top, so no text is written after that.
	while (true) {
		val entries = entryList
		if (doneFlag.value) {
			return
		}
		if (!doneFlag.value) {
			val s: String = loadingText()
			statusText.value = s
		}
		delay(500L)
	}
}
