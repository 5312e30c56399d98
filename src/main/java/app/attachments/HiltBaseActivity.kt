/*
 * Base activity that lazily builds one component manager, answers a() from it and wraps the
 * default view model factory with t3_2. When the application implements ha.b_2, onCreate fetches a
 * retained holder and gives it this activity's creation extras, and onDestroy clears them again.
 */
package app.attachments

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import chat.stoat.activities.MainActivity
import app.chat2.t3_2

abstract class HiltBaseActivity : i.i_2(), ha.b_2<Any> {
    /**
     * Set only in onCreate when the application implements ha.b_2, so onDestroy clears nothing
     * otherwise.
     */
    private var viewModelRef: P2.z? = null
    private val componentLock = Any()

    /**
     * Volatile plus the lock gives double-checked creation, so concurrent callers share one
     * manager.
     */
    @Volatile
    private var componentManager: fa.b_2? = null

    var injected = false

    init {
        // Registered in init so the listener exists before any context becomes available; the cast
        // requires the instance to be a MainActivity.
        addOnContextAvailableListener(MainActivityContextListener(this as MainActivity, 0))
    }

    final override fun a(): Any = getComponentManager().a()

    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = t3_2.a(this, super.defaultViewModelProviderFactory)

    override fun onCreate(updatedInstance: Bundle?) {
        super.onCreate(updatedInstance)
        if (application is ha.b_2<*>) {
            val retainedManager = getComponentManager().x as fa.b_2
            // Takes the entry keyed by fa.d_2's class and uses its c as the retained holder.
            val readAttachmentsFromLocalPicker =
                fa.b_2.c(retainedManager.v, retainedManager.x as c.k)[fa.d_2::class.java].c
            viewModelRef = readAttachmentsFromLocalPicker
            // Hand the retained holder this activity's creation extras if it has none yet.
            if (readAttachmentsFromLocalPicker.c == null) {
                readAttachmentsFromLocalPicker.c = defaultViewModelCreationExtras
            }
        }
    }

    final override fun onDestroy() {
        super.onDestroy()
        val viewModelRef = viewModelRef
        if (viewModelRef != null) {
            // Drops the extras so the holder does not keep them past this activity instance.
            viewModelRef.c = null
        }
    }

    fun getComponentManager(): fa.b_2 {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = fa.b_2(this, 0)
                }
            }
        }
        return componentManager!!
    }
}
