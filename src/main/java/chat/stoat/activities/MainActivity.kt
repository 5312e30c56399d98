package chat.stoat.activities

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import app.navigation.rememberNavController
import app.attachments.HiltBaseActivity
import app.attachments.MainViewModel
import app.auth.mfa.AuthScreens
import app.auth.mfa.ServerSettingsScreen
import app.channel.ChannelScreen
import app.channel.ChannelScreenWithModel
import app.chat.ChatInput
import app.friends.FriendsScreen
import app.community.CommunityNavColors
import app.onboarding.OnboardingScreen
import app.profile.ProfileDestination
import app.screens.AboutNavHost
import app.screens.AboutScaffold
import app.settings.IconSet
import app.ui.theme.ThemeSettings
import app.onboarding.ProfileScreen
import app.onboarding.VerifyEmailScreen
import app.onboarding.WelcomeScreen

class MainActivity : HiltBaseActivity() {
    val viewModel: MainViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.checkLoggedInState()
        // Until the root content (LambdaDispatcher kind 10 and the screen it shows) builds, the activity hosts
        // the destinations of ImageDelegate whose screens are built, under the routes and arguments it reads,
        // starting where the view model's session check says once it has run.
        setContent {
            val ready by viewModel.ready.collectAsState()
            val nextDestination by viewModel.message.collectAsState()
            if (!ready) return@setContent
            // In the colours of the theme that the appearance settings chose.
            MaterialTheme(ThemeSettings.colors()) {
                Surface {
                    val navController = rememberNavController()
                    NavHost(navController, remember { nextDestination!! }) {
                        composable("login/greeting") { AuthScreens.WelcomeScreen(navController) }
                        composable("login") { AuthScreens.LoginScreen(navController) }
                        composable("server_settings") { ServerSettingsScreen(navController) }
                        composable("signup") { WelcomeScreen(navController) }
                        composable("profile") { ProfileScreen(navController) }
                        composable("verify/{email}") { entry -> VerifyEmailScreen(navController, entry.arguments?.getString("email") ?: "") }
                        composable("mfa/{mfaTicket}/{allowedAuthTypes}") { entry ->
                            val arguments = entry.arguments
                            AuthScreens.MfaScreen(
                                navController,
                                arguments?.getString("allowedAuthTypes") ?: "",
                                arguments?.getString("mfaTicket") ?: "",
                            )
                        }
                        // Signing in ends here, where the session check runs again and says whether the account still has to
                        // choose its name.
                        composable("chat") {
                            LaunchedEffect(Unit) { viewModel.checkLoggedInState() }
                            CommunityNavColors.Screen(navController, viewModel::logOut)
                        }
                        composable("onboarding") { OnboardingScreen(navController) {} }
                        // Where the onboarding ends.
                        composable("default") { CommunityNavColors.Screen(navController, viewModel::logOut) }
                        composable("friends") { FriendsScreen(navController) }
                        composable("settings/profile") { ProfileDestination.ProfileScreen(navController) }
                        composable("settings/sessions") { IconSet.SessionsScreen(navController) }
                        composable("settings/appearance") { IconSet.AppearanceScreen(navController) }
                        composable("about") { AboutNavHost(navController) }
                        composable("about/oss") { AboutScaffold(navController) }
                        composable("channel/{channelId}") { entry ->
                            val channelId = entry.arguments?.getString("channelId") ?: ""
                            ChatInput(channelId, { navController.popBackStack() }, { navController.navigate("settings/channel/$channelId") })
                        }
                        composable("settings/channel/{channelId}") { entry -> ChannelScreen(navController, entry.arguments?.getString("channelId") ?: "") }
                        composable("channel-edit/{channelId}") { entry ->
                            ChannelScreenWithModel(navController, entry.arguments?.getString("channelId") ?: "")
                        }
                    }
                    // A new destination from the session check replaces the back stack.
                    LaunchedEffect(nextDestination) {
                        if (navController.currentDestination?.route != nextDestination) {
                            navController.navigate(nextDestination!!) { popUpTo(0) { inclusive = true } }
                        }
                    }
                }
            }
        }
    }
}
