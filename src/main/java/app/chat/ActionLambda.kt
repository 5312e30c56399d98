/*
 * Bundles many small callbacks into one Function0. invoke switches on kind and casts firstArg and
 * secondArg to the types that branch expects, so pairing a kind with the wrong arguments throws a
 * ClassCastException only when invoked, not when constructed. Most branches return Unit after
 * launching a coroutine, writing a state holder or navigating. Kinds 1, 9, 15 and 16 and the
 * fallback branch return a computed value instead. Any kind outside 0 to 18 reaches the fallback.
 */
package app.chat

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.telecom.PhoneAccount
import android.widget.Toast
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.lifecycle.viewModelScope
import app.api.LoginRequest
import app.group.CreateGroupTask
import app.group.NewGroupViewModel
import app.login.LoginTask
import app.login.LoginViewModel
import app.login.NavControllerAction
import app.model.Channel
import app.model.Message
import app.nav.NavOptionsAction
import app.notify.MessageNotifier
import app.notify.ShowMessageTask
import app.profile.ChannelEditViewModel
import app.settings.ClearSessionTask
import language.LanguageViewModel as LanguageSettings
import app.attachments.SessionViewModel
import app.settings.SettingsActionTask
import app.settings.SettingsViewModel
import app.tabs.TabSection
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import io.ktor.utils.io.writer
import app.brand.v5_2

// One class for several actions; kind selects the action, firstArg and secondArg hold its captured values.
class ActionLambda(
    val kind: Int,
    val firstArg: Any?,
    val secondArg: Any?
) : Function0<Any?> {

    // The third parameter is not used.
    constructor(callsManager: s2.j?, registered: F0.h0_2<Boolean>, notifier: MessageNotifier) : this(4, callsManager, registered)

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val scope = firstArg as CoroutineScope
                val viewModel = secondArg as ChatViewModel
                // Fire-and-forget: invoke returns as soon as the task is launched in the captured
                // scope, before ChatViewModelTask runs.
                scope.launch(block = ChatViewModelTask(viewModel, null))
                return Unit
            }
            1 -> {
                val atEnd = firstArg as F0.k1_2<*>
                val viewModel = secondArg as ChatViewModel
                // True only when all three hold. With atEnd true, more messages available and no
                // load in progress the result is true; if isLoadingMore is true the result is
                // false, even at the end of the list.
                return (atEnd.value as Boolean) && viewModel.hasMoreMessages() && !(viewModel.isLoadingMore.value as Boolean)
            }
            2 -> {
                val viewModel = firstArg as NewGroupViewModel
                val navController = secondArg as k4.j
                val popBackStack: () -> Boolean = navController::popBackStack
                val error = viewModel.error
                // The limit is inclusive: 49 members go on to creation, while 50 set the error
                // text and launch nothing.
                if (viewModel.members.size > 49) {
                    error.value = "Too many members, maximum is 49"
                } else {
                    try {
                        // Clearing first removes text left by an earlier attempt. The catch only
                        // sees exceptions thrown while launching; failures inside CreateGroupTask
                        // surface through the coroutine, not through this block.
                        error.value = null
                        viewModel.viewModelScope.launch(block = CreateGroupTask(viewModel, popBackStack, null))
                    } catch (e: Exception) {
                        error.value = e.message
                    }
                }
                return Unit
            }
            3 -> {
                val notifier = firstArg as MessageNotifier
                val segments = secondArg as F0.p0_2
                // A segment is removed only when more than two exist. Otherwise, the count is left
                // as is and a message is shown instead.
                if (segments.h() > 2) {
                    segments.i(segments.h() - 1)
                } else {
                    notifier.scope.launch(block = ShowMessageTask(notifier.host, "Minimum of 2 segments required.", null))
                }
                return Unit
            }
            4 -> {
                val callsManager = firstArg as s2.j?
                val registered = secondArg as F0.h0_2<Boolean>
                // A null callsManager skips registration, yet registered is still set to true
                // below.
                if (callsManager != null) {
                    val builder = PhoneAccount.builder(callsManager.b(), "Telecom-Jetpack")
                    var capabilities: Int
                    // The starting value depends on v5_2.b(). Each later v5_2.a check can only add
                    // bits with or and never clears any.
                    if (v5_2.b()) {
                        capabilities = 264192
                    } else {
                        capabilities = 2048
                    }
                    if (v5_2.a(2, 3)) {
                        capabilities = capabilities or 0x408
                    }
                    builder.setCapabilities(if (v5_2.a(4, 3)) capabilities or 0x80000 else capabilities)
                    val extras = Bundle()
                    // The extras bundle is set before build(), so the flag is part of the account
                    // that gets registered.
                    extras.putBoolean("isCoreTelecomAccount", true)
                    builder.setExtras(extras)
                    val account = builder.build()
                    callsManager.b.registerPhoneAccount(account)
                }
                registered.value = true
                return Unit
            }
            5 -> {
                val context = firstArg as Context
                val taps = secondArg as F0.p0_2
                if (taps.h() < 9) {
                    taps.i(taps.h() + 1)
                } else {
                    Toast.makeText(context, "\ud83d\udc08", Toast.LENGTH_SHORT).show()
                    taps.i(0)
                }
                return Unit
            }
            6 -> {
                (firstArg as Function1<String, Any?>).invoke(secondArg as String)
                return Unit
            }
            7 -> {
                (firstArg as Function1<Message, Any?>).invoke(secondArg as Message)
                return Unit
            }
            8 -> {
                val focus = firstArg as W0.i_2
                (secondArg as F0.h0_2<String>).value = ""
                focus.requestFocus()
                return Unit
            }
            9 -> {
                val pagerState = firstArg as k0.B_2
                val sections = secondArg as Map<TabSection, Pair<Int, Int>>
                val page = pagerState.firstVisibleItemIndex
                // The section whose page range contains the current page.
                val entry = sections.entries.firstOrNull { it.value.first <= page && it.value.second >= page }
                // Both ends of a range are inclusive, and entries are tried in map iteration
                // order. With A mapped to (0,2) and B to (3,5), page 3 gives B. Overlapping ranges
                // go to the first matching entry, and a page outside every range gives null.
                return entry?.key
            }
            10 -> {
                val viewModel = firstArg as LoginViewModel
                val navController = secondArg as k4.j
                // A null MFA code is sent as an empty string; email and password must already be
                // non-null Strings or the casts throw.
                val request = LoginRequest(
                    viewModel.email.value as String,
                    viewModel.password.value as String,
                    (viewModel.mfaCode.value as String?) ?: ""
                )
                viewModel.viewModelScope.launch(block = LoginTask(request, navController, viewModel, null))
                return Unit
            }
            11 -> {
                val viewModel = firstArg as SettingsViewModel
                val navController = secondArg as k4.j
                val then = NavControllerAction(navController, 6)
                viewModel.viewModelScope.launch(block = SettingsActionTask(viewModel, then, null))
                return Unit
            }
            12 -> {
                // Only secondArg is read; firstArg is ignored for this kind.
                val context = secondArg as Context
                val launchIntentForPackage = context.packageManager.getLaunchIntentForPackage(context.packageName)
                if (launchIntentForPackage != null) {
                    // makeRestartActivityTask clears the existing task and starts the launch
                    // activity again, then exit(0) ends the current process. Without a launch
                    // intent nothing happens.
                    val intent = Intent.makeRestartActivityTask(launchIntentForPackage.component)
                    intent.setPackage(context.packageName)
                    context.startActivity(intent)
                    Runtime.getRuntime().exit(0)
                }
                return Unit
            }
            13 -> {
                val locale = firstArg as Locale
                val languageSettings = secondArg as LanguageSettings
                // The AppCompat call applies the locale app-wide and may recreate activities; the
                // chosen locale is then stored in the language settings state.
                AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(locale.toLanguageTag()))
                languageSettings.selectedLocale.value = locale
                return Unit
            }
            14 -> {
                val session = firstArg as SessionViewModel
                val navController = secondArg as k4.j
                // runBlocking holds the calling thread until ClearSessionTask finishes, so
                // navigation to login/greeting happens only after the session is cleared.
                runBlocking(block = ClearSessionTask(session, null))
                navController.navigate("login/greeting", NavOptionsAction(8))
                return Unit
            }
            15 -> {
                val context = firstArg as CoroutineContext
                val source = secondArg as Oa.h_2
                val block = xa.h_2(source, null)
                // The writer coroutine runs on GlobalScope with the given context, so no lifecycle
                // cancels it. The caller gets the channel that the block writes into.
                return kotlinx.coroutines.GlobalScope.writer(context, block = block).channel
            }
            16 -> {
                val channel = firstArg as Channel?
                val editor = secondArg as ChannelEditViewModel
                // A null name or description counts as empty. A channel with no name and an edited
                // name of "" goes on to compare descriptions. A differing name gives true without
                // checking the description, and a null channel always gives false.
                val changed: Boolean
                if (channel != null) {
                    val name = channel.name
                    val empty = ""
                    if ((name ?: "") == editor.editedName()) {
                        val description = channel.description
                        changed = (description ?: empty) != editor.editedDescription()
                    } else {
                        changed = true
                    }
                } else {
                    changed = false
                }
                return changed
            }
            17 -> {
                val muted: androidx.compose.runtime.State<*> = firstArg as F0.h0_2<*>
                val player = secondArg as h3.B_2
                // A true state enables track type 1 and a false state disables it; buildUpon keeps
                // every other selection parameter.
                if (muted.value as Boolean) {
                    player.trackSelectionParameters = player.trackSelectionParameters.buildUpon()
                        .setTrackTypeDisabled(1, false).build()
                } else {
                    player.trackSelectionParameters = player.trackSelectionParameters.buildUpon()
                        .setTrackTypeDisabled(1, true).build()
                }
                return Unit
            }
            18 -> {
                (firstArg as Function1<Enum<*>, Any?>).invoke(secondArg as Enum<*>)
                return Unit
            }
            else -> {
                val serializer = firstArg as zb.z
                val serialName = secondArg as String
                // One element is added per value of serializer.a, in array order and named by
                // Enum.name, after the descriptor is created with values.size as its count
                // argument.
                val values: Array<Enum<*>> = serializer.a
                val descriptor: zb.h0_2 = zb.y_2(serialName, values.size)
                for (value in values) {
                    descriptor.j(value.name, false)
                }
                return descriptor
            }
        }
    }
}
