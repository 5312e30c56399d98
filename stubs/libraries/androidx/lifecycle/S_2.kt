// Stands in for lifecycle's ViewModelKt under its minified name.
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope

object S_2 {
    @JvmStatic
    fun h(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
}
