/*
 * Fetches the body for key and, on success, cancels the job held in jobState before storing the
 * body. Any failure stores "error" instead.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import app.chat2.ChannelRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job

suspend fun loadRemote(key: String, jobState: MutableState<Job?>,
					   successFlag: MutableState<Boolean>,
					   resultText: MutableState<String>) {
	try {
		val response = ChannelRepository.fetch(key)
		val body: String = response.body
		jobState.value?.cancel(null)
		successFlag.value = true
		resultText.value = body
	} catch (e: Exception) {
		// Rethrown so cancellation still propagates.
		if (e is CancellationException) throw e
		successFlag.value = true
		resultText.value = "error"
	}
}
