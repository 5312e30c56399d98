/*
 * Checks a day, month and year typed as strings and reports the result through shared Compose
 * states: isValidState becomes true only when every check passes, and errorState gets a localized
 * message for the first check that fails. The checks run in a fixed order: blank fields,
 * non-numeric fields, impossible dates, future dates, minimum age, then earliest year.
 */
package app.chat

import chat.stoat.R
import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime

internal class BirthDateValidator(
    private val context: Context,
    private val isValidState: MutableState<Boolean>,
    private val dayState: MutableState<Any>,
    private val monthState: MutableState<Any>,
    private val yearState: MutableState<Any>,
    private val errorState: MutableState<Any>
) {
    fun validate() {
        // Reset first so that every early return below leaves the date marked invalid.
        isValidState.value = false

        // The states are typed Any, so a value that is not a String throws ClassCastException
        // here, and validate does not catch it.
        val dayStr = dayState.value as String
        val monthStr = monthState.value as String
        val yearStr = yearState.value as String

        // Incomplete input returns without touching errorState, so any earlier message stays
        // visible.
        if (dayStr.isBlank() || monthStr.isBlank() || yearStr.isBlank()) return
        
        val day = dayStr.toIntOrNull()
        val month = monthStr.toIntOrNull()
        val year = yearStr.toIntOrNull()

        if (day == null || month == null || year == null) {
            errorState.value = context.getString(R.string.reg_err_field_invalid)
            return
        }

        val now = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())

        val selectedDate = try {
            // The constructor rejects impossible dates such as day 30 of month 2, and the catch
            // below turns that into the invalid-field message.
            LocalDateTime(year, month, day, 0, 0, 0, 0)
        } catch (e: Throwable) {
            errorState.value = context.getString(R.string.reg_err_field_invalid)
            return
        }

        // Both dates are converted as UTC, so the difference is plain wall-clock seconds. The
        // local zone is used only to read today's date and time.
        val diffSinceSelected = now.toInstant(TimeZone.UTC).epochSeconds - selectedDate.toInstant(TimeZone.UTC).epochSeconds

        if (selectedDate.toInstant(TimeZone.UTC).epochSeconds > now.toInstant(TimeZone.UTC).epochSeconds) {
            errorState.value = context.getString(R.string.reg_err_future)
            return
        }
        
        // Minimum age, in seconds
        if (diffSinceSelected < 568025136L) {
            errorState.value = context.getString(R.string.reg_err_age)
            return
        }

        // This runs after the age test, so an input that fails both checks reports the age error.
        if (year < 1908) {
            errorState.value = context.getString(R.string.reg_err_year_too_early, 1908)
            return
        }

        errorState.value = ""
        isValidState.value = true
    }
}
