package app.notifications

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.CoroutineScope

/** Kind 27: told when the push token's task completes, which no push service does here. */
class MessagingTaskListener(val scope: CoroutineScope, val kind: Int) : OnCompleteListener<String> {
    override fun onComplete(task: Task<String>) {}
}
