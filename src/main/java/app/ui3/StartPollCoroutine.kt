/*
 * Launches pollToken in scope only if loadedFlag is false and jobHolder is empty. Storing the job
 * blocks a second launch on later calls.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

fun startPoll(scope: CoroutineScope, loadedFlag: MutableState<Boolean>,
			  jobHolder: MutableState<Job?>,
			  statusHolder: MutableState<String>) {
	val entries = entryList
	if (!loadedFlag.value && jobHolder.value == null) {
		jobHolder.value = scope.launch { pollToken(loadedFlag, statusHolder) }
	}
}
