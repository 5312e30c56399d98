/*
 * Subclass of Y_2 that keeps the given O_2 handle as a read-only property.
 */
package app.nav.entry

import androidx.lifecycle.O_2
import androidx.lifecycle.Y_2

internal class HandleViewModel(val handle: O_2) : Y_2()
