/*
 * Works as one callback whose behavior is fixed by kind at construction. Each branch casts the
 * argument to the type that branch expects and throws ClassCastException on a mismatch. Most
 * branches write the argument straight into the shared MutableState. Some branches prefix,
 * validate or toggle the value, one passes the argument to DrawScope.P and one goes through
 * ColorPicker.updateColor. Only kind 9 returns a Boolean; every other kind returns Unit, and any
 * kind outside 0–28 falls to the String-storing else branch.
 */
package app.ui.actions

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.data.ChannelInfo
import app.data.User
import app.data.UserFactory
import app.ratelimit.AppState
import callbacks.f_2
import B1.Z_2
import kotlin.text.StringsKt

class StateUpdater2(
    private val state: MutableState<Any?>,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = it as DrawScope
                // state.value must hold a Y0.v_2 here, or the cast throws.
                val color = (state.value as Y0.v_2).a
                DrawScope.P(scope, color, 0L, 0L, 0.0f, null, 0, 126)
            }
            1 -> {
                val addressInput = it as FocusState
                val isFocused = addressInput.isFocused
                state.value = isFocused
            }
            2 -> {
                val groupName = it as String
                // Prefixes '#' only when missing: "news" becomes "#news", "#news" stays, and an
                // empty string becomes "#".
                val withHash = if (groupName.isNotEmpty() && groupName[0] == '#') groupName else "#$groupName"
                state.value = withHash
            }
            3 -> {
                val index = it as Float
                // Builds a new Y0.v_2 from the float and the current value's a, and lets
                // ColorPicker.updateColor write it into state.
                ColorPicker.updateColor(Y0.v_2.b(index, (state.value as Y0.v_2).a), state)
            }
            4 -> {
                val last = it as Boolean
                state.value = last
            }
            5 -> {
                val title = it as String
                state.value = title
            }
            6 -> {
                val title = it as String
                state.value = title
            }
            7 -> {
                val page = it as Float
                state.value = page
            }
            8 -> {
                val title = it as String
                state.value = title
            }
            9 -> {
                val channel = it as ChannelInfo
                val channelName = channel.name
                var audioPlayState = true
                // Starts from true and returns true at once when the channel has a name that
                // StringsKt.p accepts with the stored String; a non-null name that fails is
                // rechecked unchanged below, so it yields false.
                if (channelName == null || !StringsKt.p(channelName, state.value as String)) {
                    var selectedId = channel.name
                    if (selectedId == null) {
                        // Fall back to the display name of the first member that is not the current user
                        val ids = channel.memberIds
                        // With a null list, id is null; first throws NoSuchElementException when
                        // the list is empty or every ID equals the current user's.
                        val id = ids?.first { memberId -> memberId != AppState.currentUserId }
                        val user = AppState.requestEnvelopeCache.get(id) as User?
                        selectedId = if (user != null) UserFactory.displayName(User.Companion, user) else null
                    }
                    // For an unnamed channel, the result is false when no member display name was
                    // found or p rejects it.
                    if (selectedId == null || !StringsKt.p(selectedId, state.value as String)) {
                        audioPlayState = false
                    }
                }
                // Unlike every other branch, this returns the Boolean instead of Unit and never
                // writes state.
                return audioPlayState
            }
            10 -> {
                val q = it as Z_2
                state.value = q
            }
            11 -> {
                val seekTo = it as Boolean
                state.value = seekTo
            }
            12 -> {
                val parseResult = it as Boolean
                state.value = parseResult
            }
            13 -> {
                val trimmed = it as String
                state.value = trimmed
            }
            14 -> {
                val response = it as Boolean
                state.value = response
            }
            15 -> {
                val groupName = it as String
                state.value = groupName
            }
            16 -> {
                val navigatedToCreate = it as Boolean
                state.value = navigatedToCreate
            }
            17 -> {
                val name = it as String
                state.value = name
            }
            18 -> {
                val user = it as f_2
                state.value = user
            }
            19 -> {
                val title = it as String
                // Accepts at most 32 characters of letters, digits, '_', '.' or '-'; "a.b-c" is
                // stored, "a b" leaves state unchanged, and an empty string is stored.
                val maxLen = title.length <= 32
                val allLegal = title.all { c ->
                    c.isLetterOrDigit() || c == '_' || c == '.' || c == '-'
                }
                if (maxLen) {
                    val mouseButtonPressed = allLegal
                    if (mouseButtonPressed) state.value = title
                }
            }
            20 -> {
                val title = it as String
                // Accepts at most four digits: "2024" is stored, "12a" or "12345" is ignored, and
                // an empty string is stored.
                val lengthOk = title.length <= 4
                val allDigits = title.all { c -> c.isDigit() }
                if (lengthOk) {
                    val isDigitOnly = allDigits
                    if (isDigitOnly) state.value = title
                }
            }
            21 -> {
                // The Boolean argument is only cast, and a non-Boolean argument throws; the stored
                // Boolean is flipped regardless of its value.
                it as Boolean
                val source = state
                val selectedId = source.value as Boolean
                source.value = !selectedId
            }
            22 -> {
                val message = it as String
                state.value = message
            }
            23 -> {
                val query = it as String
                state.value = query
            }
            24 -> {
                val text = it as String
                state.value = text
            }
            25 -> {
                val notSentInForeground = it as Boolean
                state.value = notSentInForeground
            }
            26 -> {
                val running = it as Boolean
                state.value = running
            }
            27 -> {
                val expanded = it as Boolean
                state.value = expanded
            }
            28 -> {
                val recording = it as Boolean
                state.value = recording
            }
            else -> {
                // Catches every unlisted kind, including negatives, and requires a String
                // argument.
                val packet = it as String
                state.value = packet
            }
        }
        return Unit
    }
}
