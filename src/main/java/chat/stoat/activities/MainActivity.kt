package chat.stoat.activities

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.attachments.HiltBaseActivity
import app.attachments.MainViewModel
import app.auth.mfa.AuthScreens
import app.auth.mfa.ServerSettingsScreen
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
            val startDestination by viewModel.message.collectAsState()
            if (!ready) return@setContent
            val navController = rememberNavController()
            NavHost(navController, startDestination!!) {
                composable("welcome") { AuthScreens.WelcomeScreen(navController) }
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
                // The chat's screens are not built yet: signing in ends on this empty destination.
                composable("chat") {}
            }
        }
    }
}
