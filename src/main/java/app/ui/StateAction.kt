/*
 * StateAction is a no-argument function object whose integer kind picks one fixed action to run on
 * a single MutableState, so one class can serve as many different callbacks. Most kinds write a
 * constant into the state and return Unit. Kind 2 only reads the flag, kind 17 toggles it, and
 * kind 13 turns the stored color into hue, saturation and value and returns them as a Triple. The
 * casts are unchecked, so the caller must pair each kind with a state of the matching value type.
 */
package app.ui

import app.state.MutableState
import app.ui.actions.ColorPickerMode
import app.ui.actions.ColorStateCodec
import app.ui.actions.ServerSetupStep
import app.ui.actions.setFlag
import app.color.ColorChannels
import kotlin.math.max
import kotlin.math.min

/**
 * Both the state and the kind are fixed at construction. Each invoke call reads the state anew, so
 * one instance can be called repeatedly and always acts on the current value.
 */
class StateAction(
    val state: MutableState<*>,
    val kind: Int
) : () -> Any {
    override fun invoke(): Any {
        // Every branch must produce a value because invoke returns Any. Kinds with no branch of
        // their own fall through to the else case at the end.
        return when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                (state as MutableState<Unit>).value = Unit
                Unit
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val anchorState = state as MutableState<DropdownAnchorState>
                anchorState.value
                // The anchor type is fixed, so the state is always replaced.
                val anchorType = "PrimaryNotEditable"
                if (anchorType == "PrimaryNotEditable" ||
                    anchorType == "PrimaryEditable" ||
                    (anchorType == "SecondaryEditable" && anchorType == "SecondaryEditable")
                ) {
                    // Each call installs a new default DropdownAnchorState, dropping whatever the
                    // previous instance held.
                    anchorState.value = DropdownAnchorState()
                }
                Unit
            }
            // This is the only branch that reads without writing. It returns the current flag
            // unchanged, boxed as Any.
            2 -> {
                @Suppress("UNCHECKED_CAST")
                (state as MutableState<Boolean>).value
            }
            3 -> {
                @Suppress("UNCHECKED_CAST")
                (state as MutableState<Boolean>).value = false
                Unit
            }
            // Kinds 4 and 5 move the server setup forward to joining or creating. Kinds 6 and 7
            // both return it to Initial.
            4 -> {
                @Suppress("UNCHECKED_CAST")
                (state as MutableState<ServerSetupStep>).value = ServerSetupStep.JoinFromInvite
                Unit
            }
            5 -> {
                @Suppress("UNCHECKED_CAST")
                (state as MutableState<ServerSetupStep>).value = ServerSetupStep.CreateServer
                Unit
            }
            6 -> {
                @Suppress("UNCHECKED_CAST")
                (state as MutableState<ServerSetupStep>).value = ServerSetupStep.Initial
                Unit
            }
            7 -> {
                @Suppress("UNCHECKED_CAST")
                (state as MutableState<ServerSetupStep>).value = ServerSetupStep.Initial
                Unit
            }
            8 -> {
                @Suppress("UNCHECKED_CAST")
                (state as MutableState<Boolean>).value = false
                Unit
            }
            9 -> {
                @Suppress("UNCHECKED_CAST")
                (state as MutableState<Boolean>).value = false
                Unit
            }
            10 -> {
                @Suppress("UNCHECKED_CAST")
                (state as MutableState<Boolean>).value = false
                Unit
            }
            11 -> {
                @Suppress("UNCHECKED_CAST")
                (state as MutableState<Boolean>).value = true
                Unit
            }
            12 -> {
                @Suppress("UNCHECKED_CAST")
                (state as MutableState<Boolean>).value = true
                Unit
            }
            13 -> {
                // Example: red 1, green 0.5 and blue 0 give max 1, min 0 and delta 1. Red is the
                // max, so hue is (0.5 - 0) / 1 * 60 + 360 = 390, and 390 % 360 = 30. Saturation is
                // 1 and value is 1.
                @Suppress("UNCHECKED_CAST")
                val hsv = ColorStateCodec.colorOf(state as MutableState<Long>)
                val r = ColorChannels.red(hsv)
                val g = ColorChannels.green(hsv)
                val b = ColorChannels.blue(hsv)
                val max = max(r, max(g, b))
                val min = min(r, min(g, b))
                val delta = max - min
                // The cases are tried in order, so a tie between two channels takes the earlier
                // one. max == min handles gray first, which keeps delta from being zero in the
                // divisions below. Adding 360 before the modulo keeps a negative red-branch hue in
                // the range 0 to 360.
                val h = when {
                    max == min -> 0f
                    max == r -> ((g - b) / delta * 60f + 360f) % 360f
                    max == g -> ((b - r) / delta * 60f + 120f) % 360f
                    max == b -> ((r - g) / delta * 60f + 240f) % 360f
                    else -> error("Unexpected max value: $max")
                }
                // When max is 0 the color is black, so saturation is set to 0 instead of dividing
                // by zero.
                Triple(h, if (max == 0f) 0f else delta / max, max)
            }
            // Kinds 14 to 16 each select one color picker mode: Sliders, Palette or Hex.
            14 -> {
                @Suppress("UNCHECKED_CAST")
                (state as MutableState<ColorPickerMode>).value = ColorPickerMode.Sliders
                Unit
            }
            15 -> {
                @Suppress("UNCHECKED_CAST")
                (state as MutableState<ColorPickerMode>).value = ColorPickerMode.Palette
                Unit
            }
            16 -> {
                @Suppress("UNCHECKED_CAST")
                (state as MutableState<ColorPickerMode>).value = ColorPickerMode.Hex
                Unit
            }
            17 -> {
                // The value is read through a checked cast, so this kind throws ClassCastException
                // if the state does not hold a Boolean.
                @Suppress("UNCHECKED_CAST")
                (state as MutableState<Boolean>).value = !(state.value as Boolean)
                Unit
            }
            18 -> {
                @Suppress("UNCHECKED_CAST")
                (state as MutableState<Boolean>).value = false
                Unit
            }
            19 -> {
                // Unlike the neighboring kinds, this one goes through setFlag instead of assigning
                // value directly.
                @Suppress("UNCHECKED_CAST")
                setFlag(state as MutableState<Boolean>, false)
                Unit
            }
            20 -> {
                @Suppress("UNCHECKED_CAST")
                (state as MutableState<Boolean>).value = true
                Unit
            }
            21 -> {
                @Suppress("UNCHECKED_CAST")
                (state as MutableState<Boolean>).value = true
                Unit
            }
            22 -> {
                @Suppress("UNCHECKED_CAST")
                (state as MutableState<Boolean>).value = true
                Unit
            }
            23 -> {
                @Suppress("UNCHECKED_CAST")
                (state as MutableState<Boolean>).value = false
                Unit
            }
            24 -> {
                @Suppress("UNCHECKED_CAST")
                (state as MutableState<Boolean>).value = false
                Unit
            }
            25 -> {
                @Suppress("UNCHECKED_CAST")
                (state as MutableState<Boolean>).value = false
                Unit
            }
            26 -> {
                @Suppress("UNCHECKED_CAST")
                (state as MutableState<Boolean>).value = false
                Unit
            }
            27 -> {
                @Suppress("UNCHECKED_CAST")
                (state as MutableState<Boolean>).value = false
                Unit
            }
            28 -> {
                @Suppress("UNCHECKED_CAST")
                (state as MutableState<Boolean>).value = true
                Unit
            }
            else -> {
                // Any kind outside 0 to 28 clears the state as a Boolean, the same as the explicit
                // false kinds above.
                @Suppress("UNCHECKED_CAST")
                (state as MutableState<Boolean>).value = false
                Unit
            }
        }
    }
}
