/*
 * Maps an integer destination kind, fixed at construction, to one screen composable and calls it
 * with the view model and composer. Instances are four-argument functions, but only the state and
 * composer arguments are read; the animation scope and trailing int are ignored. Branches that
 * need route data read string keys from the state's arguments bundle and fall back to an empty
 * string when the bundle or key is absent. The chat-input branch caches two callbacks in composer
 * slots, reading them in a fixed order. Any kind not matched by 0 through 28 shows the contact
 * screen.
 */
package app.attachments

import app.animation.AnimatedScope
import app.auth.mfa.AuthScreens
import app.call.CallNavigation
import app.community.CommunityNavColors
import app.core.AppState
import app.core.AppViewModel
import app.navigation.NavigationScreens
import app.onboarding.OnboardingScreens
import app.profile.ProfileDestination
import app.screens.AboutNavHost
import app.screens.AboutScaffold
import app.settings.IconSet
import app.state.Composer
import app.state.ComposerEmpty
import app.state.ComposerImpl
import actions.ActionLambdas as ActionLambda
import app.unread.UnreadScreens
import ui.search.SearchDestination

/**
 * Content of a navigation destination; [kind] selects which screen is shown.
 */
class ImageDelegate(val viewModel: AppViewModel, val kind: Int) : Function4<AnimatedScope, AppState, Composer, Int, Unit> {
    override fun invoke(p1: AnimatedScope, p2: AppState, p3: Composer, p4: Int) {
        when (kind) {
            0 -> { CommunityNavColors.Screen(viewModel, p3, 0) }
            1 -> {
                val p2Val = p2
                val bundle = p2Val.arguments
                // A null bundle or a missing "channelId" both yield "", which is passed on
                // unchanged rather than rejected.
                val arguments = bundle?.getString("channelId") ?: ""

                val composer = p3 as ComposerImpl
                // Lambdas are remembered across recompositions
                val rememberedLambda = composer.rememberedValue()
                // The slot holds this marker only on the first composition. In that case a new
                // ActionLambda(14) is built and stored, and later passes reuse that same instance,
                // so ChatInput sees a stable callback.
                val empty = ComposerEmpty.key
                val clickable: Function0<Unit> = if (rememberedLambda === empty) {
                    val newLambda: Function0<Unit> = ActionLambda(14)
                    composer.updateRememberedValue(newLambda)
                    newLambda
                } else {
                    @Suppress("UNCHECKED_CAST")
                    rememberedLambda as Function0<Unit>
                }

                // The view model is used as a key here because BackLambda captures it. If a
                // different view model instance arrives, a new callback is built instead of
                // reusing one bound to the old instance. The first callback takes no view model,
                // so it needs no key.
                val keyChanged = composer.changed(viewModel)
                // rememberedValue reads the next slot in order. Keep this read after the one
                // above, and add no remembered reads between them, or each would pick up the
                // other's stored lambda.
                val rememberedLambda2 = composer.rememberedValue()
                val onNavigateBackLambda: Function0<Unit> = if ((keyChanged) || rememberedLambda2 === empty) {
                    val newLambda: Function0<Unit> = BackLambda(viewModel, 0)
                    composer.updateRememberedValue(newLambda)
                    newLambda
                } else {
                    @Suppress("UNCHECKED_CAST")
                    rememberedLambda2 as Function0<Unit>
                }

                // The chat input is built with no reply or edit target, the input disabled, the
                // text field focused and the formatting toolbar shown. The last three integers are
                // fixed literals and are not derived from p4.
                app.chat.ChatInput(
                    channelId = arguments,
                    replyingTo = null,
                    editingMessage = null,
                    clickable = clickable,
                    isEnabled = false,
                    isTextFieldFocused = true,
                    showEmojiPicker = false,
                    emojiPickerTarget = null,
                    isLoadingEdit = false,
                    onNavigateBack = onNavigateBackLambda,
                    showFormattingToolbar = true,
                    formattingToolbarState = null,
                    composer = composer,
                    changed = 224256,
                    changed1 = 6,
                    defaults = 2502
                )
            }
            2 -> {
                UnreadScreens.UnreadScreen(viewModel, null, p3, 0)
            }
            3 -> {
                SearchDestination.SearchScreen(viewModel, null, p3, 0)
            }
            4 -> {
                ProfileDestination.ProfileScreen(viewModel, p3, 0)
            }
            5 -> {
                // Kinds 5 and 7 through 14 all come from IconSet and each passes null as its
                // second argument.
                IconSet.AboutScreen(viewModel, null, p3, 0)
            }
            6 -> {
                // Kind 6 and kind 23 both show a WelcomeScreen, but from different objects: the
                // auth one here and the onboarding one below.
                AuthScreens.WelcomeScreen(viewModel, p3, 0)
            }
            7 -> {
                IconSet.LanguageScreen(viewModel, null, p3, 0)
            }
            8 -> {
                IconSet.StorageScreen(viewModel, null, p3, 0)
            }
            9 -> {
                IconSet.GeneralScreen(viewModel, null, p3, 0)
            }
            10 -> {
                IconSet.AppearanceScreen(viewModel, null, p3, 0)
            }
            11 -> {
                IconSet.NotificationsScreen(viewModel, null, p3, 0)
            }
            12 -> {
                IconSet.PrivacyScreen(viewModel, null, p3, 0)
            }
            13 -> {
                IconSet.AccountScreen(viewModel, null, p3, 0)
            }
            14 -> {
                IconSet.SessionsScreen(viewModel, null, p3, 0)
            }
            15 -> {
                val p2Val = p2
                val bundle = p2Val.arguments
                val arguments = bundle?.getString("channelId") ?: ""
                app.channel.ChannelScreen(viewModel, arguments, p3, 0)
            }
            16 -> {
                val p2Val = p2
                val bundle = p2Val.arguments
                val arguments = bundle?.getString("channelId") ?: ""
                // This reads the same "channelId" as kind 15 but calls the variant that takes an
                // extra argument, which is passed as null.
                app.channel.ChannelScreenWithModel(viewModel, arguments, null, p3, 0)
            }
            17 -> {
                AuthScreens.LoginScreen(viewModel, null, p3, 0)
            }
            18 -> {
                val p2Val = p2
                val bundle = p2Val.arguments
                val arguments = bundle?.getString("channelId") ?: ""
                app.channel.ChannelPlaceholder(viewModel, arguments, p3, 0)
            }
            19 -> {
                AboutNavHost(viewModel, null, p3, 0)
            }
            20 -> {
                AboutScaffold(viewModel, p3, 0)
            }
            21 -> {
                NavigationScreens.TopBar(viewModel, p3, 0)
            }
            22 -> {
                val p2Val = p2
                val bundle = p2Val.arguments
                // Both MFA values come from the same bundle and default to "" independently. The
                // call passes allowedAuthTypes before mfaTicket, the reverse of the order they are
                // read in.
                val p4Val = bundle?.getString("mfaTicket") ?: ""
                val p5Val = p2Val.arguments
                val arguments = p5Val?.getString("allowedAuthTypes") ?: ""
                AuthScreens.MfaScreen(viewModel, arguments, p4Val, null, p3, 0)
            }
            23 -> {
                OnboardingScreens.WelcomeScreen(viewModel, p3, 0)
            }
            24 -> {
                app.onboarding.OnboardingScreens.ProfileScreen(viewModel, null, p3, 0)
            }
            25 -> {
                val p2Val = p2
                val bundle = p2Val.arguments
                // A missing "email" gives "", so the verify screen is still shown with an empty
                // address.
                val arguments = bundle?.getString("email") ?: ""
                app.onboarding.OnboardingScreens.VerifyEmailScreen(viewModel, arguments, p3, 0)
            }
            26 -> {
                CallNavigation.showCallOptionsScreen(viewModel, p3, 0)
            }
            27 -> {
                CallNavigation.showNotesScreen(viewModel, p3, 0)
            }
            28 -> {
                CallNavigation.showIncomingCallScreen(viewModel, p3, 0)
            }
            else -> {
                // This branch catches 29 and above and any negative kind, so an unknown value
                // still shows a screen instead of failing.
                CallNavigation.showContactScreen(viewModel, p3, 0)
            }
        }
    }
}
