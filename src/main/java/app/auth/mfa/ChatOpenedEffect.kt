package app.auth.mfa

import androidx.navigation.NavController

// Opens the chat once the MFA challenge has been passed.
fun ChatOpenedEffect(viewModel: MfaChallengeViewModel, navController: NavController) {
    if (viewModel.isVerified) {
        navController.navigate("chat") {
            // Clearing the whole back stack stops Back from returning to the challenge.
            popUpTo(0) { inclusive = true }
        }
    }
}
