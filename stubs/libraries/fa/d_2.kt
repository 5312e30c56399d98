// Stands in for Hilt's ActivityRetainedComponentViewModel: the view model that outlives an activity's
// configuration changes and holds its SavedStateHandleHolder.
package fa

import androidx.lifecycle.ViewModel

class d_2 : ViewModel() {
    @JvmField
    val c = P2.z()
}
