// Stands in for Hilt's SavedStateHandleHolder: keeps the creation extras that an activity hands over.
package P2

import androidx.lifecycle.viewmodel.CreationExtras

class z {
    @JvmField
    var c: CreationExtras? = null
}
