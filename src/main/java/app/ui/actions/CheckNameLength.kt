/*
 * Marks the name as too long above 32 characters; exactly 32 still passes.
 */
package app.ui.actions

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import s0.h_2

suspend fun CoroutineScope.checkNameLength(nameTextFlow: h_2, hasLongName: MutableState<Boolean>) {
    hasLongName.value = nameTextFlow.c().v.length > 32
}
