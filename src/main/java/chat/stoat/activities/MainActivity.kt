package chat.stoat.activities

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.attachments.HiltBaseActivity
import app.auth.mfa.AuthScreens
import app.auth.mfa.ServerSettingsScreen
import app.onboarding.ProfileScreen
import app.onboarding.VerifyEmailScreen
import app.onboarding.WelcomeScreen

class MainActivity : HiltBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Until the root content (LambdaDispatcher kind 10 and the screen it shows) builds, the activity hosts
        // the destinations of ImageDelegate whose screens are built, under the routes and arguments it reads.
        setContent {
            val navController = rememberNavController()
            NavHost(navController, "welcome") {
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
