/*
 * Holds the Context and storage the coroutines use to build an AccountRepository, plus infoState
 * (starting null) and textState, which they write.
 */
package app.settings

import android.content.Context

import androidx.lifecycle.ViewModel

import storage.KeyValueStorage

class StatusViewModel(
    @JvmField
    val context: Context,
    @JvmField
    val kvStorage: KeyValueStorage,
) : ViewModel() {
    @JvmField
    val infoState: F0.s0_2<Any?> = F0.b_2.k(null)

    @JvmField
    val textState: F0.s0_2<Any?> = F0.b_2.k("")
}
