// Stands in for Compose's software keyboard controller under app names: DisconnectHandler the controller,
// LocalDisconnectHandler the composition local that holds it.
package app.brand

import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController

typealias DisconnectHandler = SoftwareKeyboardController

val LocalDisconnectHandler = LocalSoftwareKeyboardController
