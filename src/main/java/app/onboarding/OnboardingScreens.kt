/*
 * Builds the onboarding flow's Compose screens: token entry, a welcome page, a profile form for
 * email and password, and an email verification prompt. The screens move between each other
 * through the NavHostController they receive, by pushing routes such as "profile" and "default" or
 * by popping the back stack. The token screen keeps its input and error text in remembered state
 * and hands both to requestSession, which runs in a coroutine, exchanges the token through
 * SessionRepository, and then either completes onboarding or writes an error back into that state.
 * The profile form keeps its fields and error in ProfileViewModel and leaves submission to it.
 * OnboardingScreens exposes static entry points that run three of these screens through
 * runComposable with a given composer.
 */
package app.onboarding

import android.content.Context
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentType
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import app.R
import app.contract.OpenMailAppContract
import app.repository.SessionRepository
import app.request.TokenRequest
import app.storage.SessionClient
import app.ui.ButtonSurface
import kotlinx.coroutines.launch
import app.navigation.ChannelModel
import app.state.Composer
import app.state.runComposable

/**
 * Collects a token and redeems it through requestSession. On success, requestSession calls
 * onOnboardingComplete and resets navigation; on failure, the error text appears under the field.
 */
@Composable
fun OnboardingScreen(
    navController: NavHostController,
    onOnboardingComplete: () -> Unit
) {
    // Coroutines launched from this scope are cancelled when the screen leaves composition, so a
    // pending requestSession stops if the screen is removed.
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    // token and error are remembered MutableStates, so they survive recomposition and
    // requestSession can write to them. Both start empty, which keeps the button disabled and the
    // error text hidden. Because remember is used rather than rememberSaveable, they are not kept
    // across configuration changes.
    val token = remember { mutableStateOf("") }
    val error = remember{ mutableStateOf("") }
    // The inner column has weight 1f, so it fills whatever space the button leaves and keeps the
    // button at the bottom. systemBarsPadding keeps the content clear of the status and navigation
    // bars.
    Column (
        modifier = Modifier
            .fillMaxSize()
            .padding(20.dp)
            .systemBarsPadding(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ){
        Column (
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text (
                text = stringResource(R.string.auth_message2),
                modifier = Modifier.padding(horizontal = 10.dp).fillMaxWidth(),
                style = MaterialTheme.typography.displaySmall.copy(fontSize = 30.sp, fontWeight = FontWeight.Bold)
            )
            Spacer(modifier = Modifier.height(10.dp))
            Text (
                text = stringResource(R.string.auth_message_prot),
                modifier = Modifier.padding(horizontal = 10.dp).fillMaxWidth(),
                color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.5f),
                style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Normal)
            )
            Spacer(modifier = Modifier.height(10.dp))
            Text (
                text = stringResource(R.string.auth_message_we),
                modifier = Modifier.padding(horizontal = 10.dp).fillMaxWidth(),
                color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.5f),
                style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Normal)
            )
            Spacer(modifier = Modifier.height(10.dp))
            Text (
                text = stringResource(R.string.auth_message_nconn),
                modifier = Modifier.padding(horizontal = 10.dp).fillMaxWidth(),
                color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.5f),
                style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Normal)
            )
            Spacer(modifier = Modifier.height(40.dp))
            Column (
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Each keystroke replaces token.value, which recomposes the screen and
                // re-evaluates the button's enabled check.
                ButtonSurface(
                    value = token.value,
                    label = stringResource(R.string.theme_desc),
                    onValueChange = {token.value = it}
                )

                // Shown only when requestSession has stored a non-blank message. Editing the token
                // does not clear it, so a message stays until another failed attempt replaces it.
                if(error.value.isNotBlank()){
                    Text(
                        text = error.value,
                        modifier = Modifier.padding(horizontal = 40.dp, vertical =10.dp),
                        color = MaterialTheme.colorScheme.error,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
        // enabled is false for an empty or whitespace-only token; for example, "  " is blank, so
        // the button stays disabled.
        Button(
            onClick = {
                scope.launch {
                    // The MutableStates themselves are passed rather than their values, so
                    // requestSession reads the current token and can write the error back into the
                    // screen.
                    requestSession(token, context, error, onOnboardingComplete, navController)
                }
            },
            enabled = token.value.isNotBlank()
        ) {
            Text(text = stringResource(R.string.onboarding_continue))
        }
    }
}
/**
 * Renders the email and password form. Field values, the error and the submit action all live in
 * ProfileViewModel, which by default comes from viewModel(), so it is scoped to the current
 * ViewModelStoreOwner and outlives recomposition.
 */
@Composable
fun ProfileScreen(
    navController: NavHostController,
    viewModel: ProfileViewModel = viewModel()
) {
    val context = LocalContext.current
    // imePadding shrinks the layout by the keyboard's height, so the fields and buttons stay
    // visible while the user types.
    Column (
        modifier = Modifier
            .fillMaxSize()
            .padding(20.dp)
            .imePadding()
            .systemBarsPadding(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Column (
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.profile_title),
                modifier = Modifier.padding(horizontal = 10.dp).fillMaxWidth(),
                style = MaterialTheme.typography.displaySmall.copy(fontSize = 30.sp, fontWeight = FontWeight.Bold)
            )
            Spacer(modifier = Modifier.height(10.dp))
            Text(
                text = stringResource(R.string.profile_message),
                modifier = Modifier.padding(horizontal = 10.dp).fillMaxWidth(),
                color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.5f),
                style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Normal)
            )
            Spacer(modifier = Modifier.height(40.dp))
            Column (
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The contentType semantics mark this field as an email address for autofill.
                // ImeAction.Next asks the keyboard for a next action, because the password field
                // follows.
                ButtonSurface(
                    value = viewModel.email.value,
                    label = stringResource(R.string.profile_email_label),
                    onValueChange = { viewModel.onEmailChange(it) },
                    modifier = Modifier.semantics { contentType = ContentType.EmailAddress },
                    keyboardType = KeyboardType.Email,
                    imeAction = ImeAction.Next
                )
                Text(
                    text = stringResource(R.string.profile_email_hint),
                    modifier = Modifier.padding(horizontal = 40.dp, vertical = 10.dp),
                    color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.5f),
                    fontSize = 12.sp
                )
                Spacer(modifier = Modifier.height(10.dp))
                // Marked as a password for autofill, with a done action on the keyboard since this
                // is the last field of the form.
                ButtonSurface(
                    value = viewModel.password.value,
                    label = stringResource(R.string.profile_password_label),
                    onValueChange = { viewModel.onPasswordChange(it) },
                    modifier = Modifier.semantics { contentType = ContentType.Password },
                    keyboardType = KeyboardType.Password,
                    imeAction = ImeAction.Done
                )
                Text(
                    text = stringResource(R.string.profile_password_hint),
                    modifier = Modifier.padding(horizontal = 40.dp, vertical = 10.dp),
                    color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.5f),
                    fontSize = 12.sp
                )
                // The error is read into a local so that isNullOrBlank treats both a null error
                // and a blank error as no message.
                val error = viewModel.error.value
                if (!error.isNullOrBlank()) {
                    Text(
                        text = viewModel.error.value!!,
                        modifier = Modifier.padding(horizontal = 40.dp, vertical = 10.dp),
                        color = MaterialTheme.colorScheme.error,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
        Row {
            // Popping returns to whichever screen pushed this one, such as WelcomeScreen through
            // its next button.
            OutlinedButton(onClick = { navController.popBackStack() }) {
                Text(text = stringResource(R.string.button_back))
            }
            Spacer(modifier = Modifier.width(10.dp))
            // submit receives the context and controller so the view model can use both. The
            // button is enabled only while both fields are non-blank; for example, an email with
            // an empty password keeps it disabled.
            Button(
                onClick = { viewModel.submit(context, navController) },
                enabled = viewModel.email.value.isNotBlank() && viewModel.password.value.isNotBlank()
            ) {
                Text(text = stringResource(R.string.profile_continue))
            }
        }
    }

}

/**
 * Intro page whose next button pushes the "profile" route onto the stack, so going back from the
 * profile form returns here.
 */
@Composable
fun WelcomeScreen(
    navController: NavHostController,
) {

    Column (
        modifier = Modifier
            .fillMaxSize()
            .padding(20.dp)
            .systemBarsPadding(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Column (
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.site_title),
                modifier = Modifier.padding(horizontal = 20.dp, vertical = 10.dp).fillMaxWidth(),
                style = MaterialTheme.typography.displaySmall.copy(fontSize = 30.sp, fontWeight = FontWeight.Bold)
            )
            Spacer(modifier = Modifier.height(20.dp))
            Text(
                text = stringResource(R.string.app_name),
                modifier = Modifier.padding(horizontal = 20.dp, vertical = 10.dp).fillMaxWidth(),
                color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.5f),
                style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Normal)
            )
        }
        Row {
            // Pops this page and returns to whatever screen was below it on the back stack.
            OutlinedButton(onClick = { navController.popBackStack() }) {
                Text(text = stringResource(R.string.button_back))
            }
            Spacer(modifier = Modifier.width(10.dp))
            Button(onClick = { navController.navigate("profile") }) {
                Text(text = stringResource(R.string.button_next))
            }
        }
    }
}

/**
 * Tells the user to check the inbox for the given address and offers a button that launches
 * OpenMailAppContract. The launcher's result callback is empty, so anything the mail app returns
 * is ignored.
 */
@Composable
fun VerifyEmailScreen(

    navController: NavHostController,
    email: String
) {
    // rememberLauncherForActivityResult registers the contract once and keeps the same launcher
    // across recompositions.
    val launcher = rememberLauncherForActivityResult(OpenMailAppContract(false)) { }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(20.dp)
            .systemBarsPadding(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.auth_verify_browser),
                modifier = Modifier.padding(horizontal = 20.dp).fillMaxWidth(),
                style = MaterialTheme.typography.displaySmall.copy(fontSize = 30.sp, fontWeight = FontWeight.Bold)
            )
            Spacer(modifier = Modifier.height(20.dp))
            // The email is inserted into the auth_check_inbox format string as its argument.
            Text(
                text = stringResource(R.string.auth_check_inbox, email),
                modifier = Modifier.padding(horizontal = 20.dp).fillMaxWidth(),
                color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.5f),
                style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Normal)
            )
            Spacer(modifier = Modifier.height(10.dp))
            Text(
                text = stringResource(R.string.buy_title_browser),
                modifier = Modifier.padding(horizontal = 20.dp).fillMaxWidth(),
                color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.5f),
                style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Normal)
            )
            Spacer(modifier = Modifier.height(40.dp))
            // launch takes Unit because this contract's input type is Unit.
            Button(
                onClick = { launcher.launch(Unit) }
            ) {
                Text(text = stringResource(R.string.button_open_mail))
            }
        }
    }
}

// Redeems the entered token using the stored session token; on success finishes onboarding
// and resets navigation to the "default" route, otherwise shows the returned error message.
suspend fun requestSession(
    tokenInternal: MutableState<String>,
    context: Context,
    onErrorInternal: MutableState<String>,
    onComplete: () -> Unit,
    navController: NavHostController,
) {
    // The request carries the text exactly as typed, including any surrounding spaces, since the
    // screen only checked isNotBlank.
    val request = TokenRequest(tokenInternal.value)
    // If no session token is stored, the function returns at once and leaves both the error text
    // and navigation unchanged.
    val internalToken = SessionClient(context).sessionToken("sessionToken") ?: return
    val response = SessionRepository.create(request, internalToken)
    // Success is decided only by data being non-null; error is consulted only in the else branch.
    if (response.data != null) {
        onComplete()
        // Popping the start destination inclusively empties the back stack, so the following
        // navigate leaves "default" as the only entry and back leaves the app instead of returning
        // to onboarding. The !! requires the graph to have a start route.
        navController.popBackStack(navController.graph.startDestinationRoute!!, true)
        navController.navigate("default")
    }else{
        // When data and error are both null, the fallback text "Unknown error" is shown.
        onErrorInternal.value = response.error?.message ?: "Unknown error"
    }
}

/** The destinations' calls, as ImageDelegate and the compiled screens make them with their composer. */
object OnboardingScreens {
    /**
     * Renders WelcomeScreen inside runComposable with the supplied composer.
     */
    @JvmStatic
    fun WelcomeScreen(navController: ChannelModel, composer: Composer, changed: Int) =
        runComposable(composer) { app.onboarding.WelcomeScreen(navController) }

    /**
     * When no view model is passed, one is obtained inside the composable block, just as
     * ProfileScreen's own default parameter would obtain it.
     */
    @JvmStatic
    fun ProfileScreen(navController: ChannelModel, viewModel: ProfileViewModel?, composer: Composer, changed: Int) =
        runComposable(composer) { app.onboarding.ProfileScreen(navController, viewModel ?: viewModel()) }

    /**
     * Forwards the email unchanged, so it appears in the inbox message.
     */
    @JvmStatic
    fun VerifyEmailScreen(navController: ChannelModel, email: String, composer: Composer, changed: Int) =
        runComposable(composer) { app.onboarding.VerifyEmailScreen(navController, email) }
}
