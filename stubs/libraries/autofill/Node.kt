// Stands in for Compose UI's autofill node under an invented name: its bounds, the view and the autofill manager.
package autofill

import android.graphics.Rect
import android.view.View

class Node(val view: View, val autofill: Manager) {
    val rect = Rect()

    class Manager(val manager: Any)
}
