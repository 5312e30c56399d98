// Stands in for Navigation's NavControllerImpl (internal to the library) under its minified name, holding the
// controller's own: a is its private addEntryToBackStack (a destination, its arguments, the entry, and the entries
// restored with it), reached by reflection.
package n4

import android.os.Bundle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDestination

class e_2(controller: NavController) {
    private val impl = NavController::class.java.getDeclaredField("impl").apply { isAccessible = true }.get(controller)

    fun a(node: NavDestination, args: Bundle?, entry: NavBackStackEntry, restored: List<*>) {
        impl.javaClass.getDeclaredMethod(
            "addEntryToBackStack", NavDestination::class.java, Bundle::class.java, NavBackStackEntry::class.java, List::class.java,
        ).apply { isAccessible = true }.invoke(impl, node, args, entry, restored)
    }
}
