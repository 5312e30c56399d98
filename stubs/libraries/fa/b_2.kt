// Stands in for Hilt's activity component managers: kind 0 is the activity's own, whose x is the
// retained manager (kind 1); the retained manager's v is the activity's context and x the activity.
package fa

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class b_2(activity: c.k, kind: Int) : ha.b_2<Any> {
    @JvmField
    val v: Any = activity

    @JvmField
    val x: Any = if (kind == 0) b_2(activity, 1) else activity

    override fun a(): Any = this

    companion object {
        /** The provider of the activity's retained view models. */
        @JvmStatic
        fun c(context: Any, owner: c.k): ViewModelProvider =
            ViewModelProvider(owner, object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T = d_2() as T
            })
    }
}
