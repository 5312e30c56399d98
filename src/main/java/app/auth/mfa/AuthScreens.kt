/*
 * Builds the Compose screens for signing in: a welcome screen, an email-and-password login screen
 * and a second-factor screen. The welcome screen only navigates, to the "login", "signup" or
 * "server_settings" routes. The login screen copies what the user types into MfaSetupViewModel and
 * navigates to whatever route string that view model puts in loginResult. The MFA screen draws one
 * code form for each allowed type it gets and passes the typed code, with the ticket, to
 * MfaChallengeViewModel. The @JvmStatic overloads at the end run each screen inside runComposable
 * with a given Composer and fall back to a Hilt view model when none is given.
 */
package app.auth.mfa

import chat.stoat.R
import A0.K5_2
import A0.w5_2
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentType
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import components.LabeledTextField
import components.LinkText
import components.TitledSection
import app.navigation.ChannelModel
import app.state.Composer
import app.state.runComposable

object AuthScreens {

    /**
     * Button content for the welcome screen's login button, kept as a value so the button's
     * content lambda only has to call it.
     */
    val welcomeButtonLambda: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.welcome_text_login_button))
    }

    val signupLabelLambda: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.welcome_text_signup))
    }

    /**
     * Lays out a weighted upper column with the logo and greeting over a fixed-width column of
     * buttons, so the buttons sit near the bottom of the screen. All actions here are navigation
     * by route string.
     */
    @Composable
    fun WelcomeScreen(navController: NavController) {
        val intCounter = remember { mutableIntStateOf(0) }
        // Whether the server settings button is shown. It starts hidden, and only the logo gesture
        // that negates it changes it.
        val mutableState = remember { mutableStateOf(false) }

        Column(
            modifier = h0.b_2.i(
                Modifier
                    .fillMaxSize()
                    .padding(horizontal = 0.dp, vertical = 20.dp)
            ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // weight(1f, fill = true) gives this column all the height the button column leaves
            // over, which pushes the buttons down.
            Column(
                modifier = Modifier.weight(1.0f, fill = true),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                val interactionSource = remember { MutableInteractionSource() }
                Image(
                    painter = painterResource(R.drawable.launcher_splash),
                    contentDescription = "Demo Messenger",
                    // the logo reacts to two gestures: one toggles the extra options, the other counts taps
                    modifier = androidx.compose.foundation.d_2.e(
                        Modifier
                            .height(100.dp)
                            .padding(bottom = 15.dp),
                        interactionSource,
                        { mutableState.value = !mutableState.value },
                        { intCounter.intValue++ },
                        444
                    ),
                    contentScale = o1.l_2.w
                )
                Text(
                    text = stringResource(R.string.welcome_text_hello),
                    modifier = Modifier
                        .padding(horizontal = 20.dp, vertical = 10.dp)
                        .fillMaxWidth(),
                    style = MaterialTheme.typography.displaySmall.copy(
                        fontSize = 26.sp,
                        fontWeight = F1.w_2.Y,
                        textAlign = TextAlign.Center
                    )
                )
                Text(
                    text = stringResource(R.string.welcome_text_use_app),
                    modifier = Modifier
                        .padding(horizontal = 20.dp, vertical = 10.dp)
                        .fillMaxWidth(),
                    color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.5f),
                    style = MaterialTheme.typography.titleMedium.copy(
                        fontSize = 16.sp,
                        fontWeight = F1.w_2.H,
                        textAlign = TextAlign.Center
                    )
                )
            }
            // The buttons use fillMaxWidth inside this 200 dp column, so the login and signup
            // buttons come out the same 200 dp wide.
            Column(
                modifier = Modifier.width(200.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The test tag gives UI tests a way to find this button. The signup button below
                // has its own tag.
                w5_2.b(
                    { navController.navigate("login") },
                    Modifier
                        .fillMaxWidth()
                        .testTag("view_login_page_button")
                ) { welcomeButtonLambda() }
                Spacer(Modifier.height(5.dp))
                w5_2.d(
                    { navController.navigate("signup") },
                    Modifier
                        .fillMaxWidth()
                        .testTag("view_signup_page_button")
                ) { signupLabelLambda() }
                // top-level variant on purpose, not the ColumnScope extension
                androidx.compose.animation.AnimatedVisibility(visible = mutableState.value) {
                    // Appears and disappears with an animation whenever the logo gesture flips
                    // mutableState.
                    w5_2.s({ navController.navigate("server_settings") }) {
                        Text(stringResource(R.string.welcome_text_server_settings))
                    }
                }
                Spacer(Modifier.height(40.dp))
                // The footer Text sets no style of its own, so it picks up LocalTextStyle and is
                // centred by the copy provided here.
                CompositionLocalProvider(
                    LocalTextStyle provides LocalTextStyle.current.copy(textAlign = TextAlign.Center)
                ) {
                    Text(stringResource(R.string.welcome_text_footer))
                }
            }
        }
    }

    /**
     * Label for the password field. Despite the names, resetLinkLambda shows the "back" text and
     * emailFieldLambda shows the submit text, and they are used on the back and submit buttons.
     */
    val passwordFieldLambda: @Composable () -> Unit = {
        Text(stringResource(R.string.welcome_text_login_password))
    }
    val resetLinkLambda: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.back))
    }
    val emailFieldLambda: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.welcome_text_login_submit))
    }

    /**
     * Email goes to the view model on every change through setEmail. The password lives in a local
     * TextFieldState and is pushed across by an effect. Submitting calls login(), and the screen
     * sees the outcome only through loginResult and error.
     */
    @Composable
    fun LoginScreen(navController: NavController, viewModel: MfaSetupViewModel = hiltViewModel()) {
        val passwordState = rememberTextFieldState()
        // Keyed on the text, this effect restarts on each edit and passes the whole current text.
        // Typing "ab" therefore calls setPassword("a") and then setPassword("ab"), and the view
        // model holds the latest text when login() runs.
        LaunchedEffect(passwordState.text) {
            viewModel.setPassword(passwordState.text.toString())
        }
        // Password visibility flag. It starts false, so the password is masked when the screen
        // opens.
        val mutableState = remember { mutableStateOf(false) }
        val context = LocalContext.current
        // Reading .value during composition subscribes this screen to loginResult, so a new value
        // recomposes it and restarts the effect below.
        val loginResult = viewModel.loginResult.value
        // Runs on first composition as well, so a result already set when the screen appears
        // navigates at once. It does nothing while the result is null. The MFA step's is taken
        // once, so back from there stays here.
        LaunchedEffect(loginResult) {
            if (loginResult != null) {
                navController.navigate(loginResult)
                if (loginResult.startsWith("mfa/")) viewModel.loginResult.value = null
            }
        }
        Column(
            modifier = h0.b_2.i(
                h0.b_2.g(
                    Modifier
                        .fillMaxSize()
                        .padding(20.dp)
                )
            ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Column(
                modifier = Modifier.weight(1.0f, fill = true),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(2131951987),
                    modifier = Modifier
                        .padding(horizontal = 20.dp, vertical = 10.dp)
                        .fillMaxWidth(),
                    style = MaterialTheme.typography.displaySmall.copy(
                        fontSize = 30.sp,
                        fontWeight = F1.w_2.Y,
                        textAlign = TextAlign.Center
                    )
                )
                Column(
                    modifier = Modifier.width(270.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The email field shows viewModel.email and writes back through setEmail. The
                    // EmailAddress content type lets autofill offer saved addresses, and
                    // ImeAction.Next moves on from the keyboard.
                    LabeledTextField(
                        viewModel.email.value,
                        stringResource(2131951830),
                        viewModel::setEmail,
                        Modifier
                            .padding(vertical = 25.dp)
                            .semantics { contentType = ContentType.EmailAddress },
                        KeyboardType.Email,
                        ImeAction.Next
                    )
                    // 1 hides the password, 0 shows it
                    val obfuscationMode = if (!mutableState.value) 1 else 0
                    // While the password is hidden, the field uses a copy of the current style
                    // with the font family replaced. Once shown, it uses the plain current style.
                    val textStyle = if (mutableState.value) {
                        LocalTextStyle.current
                    } else {
                        LocalTextStyle.current.copy(fontFamily = D6.f_2.b)
                    }
                    // The trailing button flips the same flag that picks the mode and the style
                    // above, so a single tap switches the masking, the font and the icon together.
                    // The Password content type lets autofill fill this field.
                    K5_2.a(
                        passwordState,
                        Modifier.semantics { contentType = ContentType.Password },
                        false,
                        textStyle,
                        null,
                        passwordFieldLambda,
                        {
                            // The icon shows the action a tap will take: VisibilityOff while the
                            // password is visible, Visibility while it is hidden.
                            IconButton(onClick = { mutableState.value = !mutableState.value }) {
                                Icon(
                                    imageVector = if (mutableState.value) Icons.Filled.VisibilityOff else Icons.Filled.Visibility,
                                    contentDescription = null
                                )
                            }
                        },
                        obfuscationMode,
                        '\u0000',
                        null, null, null, null
                    )
                    LinkText(
                        stringResource(2131952274),
                        "https://chat.messenger.example/login/reset",
                        Modifier.padding(vertical = 7.dp)
                    )
                    // The error text is shown under the fields only while the view model holds a
                    // message. Otherwise the space is left empty.
                    if (viewModel.error != null) {
                        Text(
                            text = viewModel.error!!,
                            modifier = Modifier.padding(vertical = 7.dp),
                            color = MaterialTheme.colorScheme.error,
                            style = MaterialTheme.typography.titleMedium.copy(
                                fontSize = 15.sp,
                                fontWeight = F1.w_2.H,
                                textAlign = TextAlign.Center
                            )
                        )
                    }
                }
            }
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                LinkText(
                    stringResource(2131952375),
                    "https://chat.messenger.example/login/resend",
                    Modifier
                        .padding(vertical = 7.dp)
                        .testTag("resend_verification_link")
                )
                Spacer(Modifier.height(10.dp))
                // Back pops this screen off the stack, normally back to the welcome screen. Submit
                // only calls login(), and any navigation happens later through the loginResult
                // effect.
                Row {
                    w5_2.s({ navController.popBackStack() }) { resetLinkLambda() }
                    Spacer(Modifier.width(10.dp))
                    w5_2.b({ viewModel.login() }) { emailFieldLambda() }
                }
            }
        }
    }

    val totpLabelLambda: @Composable () -> Unit = {
        Text(stringResource(R.string.welcome_text_totp_use_totp))
    }

    val recoveryLabelLambda: @Composable () -> Unit = {
        Text(stringResource(R.string.welcome_text_use_recovery))
    }

    val mfaFooterLambda: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.back))
    }

    /**
     * Takes the allowed second-factor types as one comma-separated string plus a ticket. The
     * ticket goes unchanged with every submitted code. Opening the chat hangs on isVerified
     * changing, not on the submit calls themselves.
     */
    @Composable
    fun MfaScreen(
        navController: NavController,
        allowedAuthTypesCommaSep: String,
        mfaTicket: String,
        viewModel: MfaChallengeViewModel = hiltViewModel()
    ) {
        // Split only on commas, with no trimming. "Totp,Recovery" gives two sections in that
        // order. "Totp, Recovery" gives a second entry " Recovery" that matches nothing. An empty
        // string gives [""] and so no sections at all.
        val allowedAuthTypes = allowedAuthTypesCommaSep.split(",")
        // Read in composition so the screen recomposes, and the effect below restarts, each time
        // the flag changes.
        val success = viewModel.isVerified
        // Opens the chat only when success becomes true. While it is false, the effect does nothing.
        LaunchedEffect(success) {
            ChatOpenedEffect(viewModel, navController)
        }
        Column(
            modifier = h0.b_2.i(
                h0.b_2.g(
                    Modifier
                        .fillMaxSize()
                        .padding(20.dp)
                )
            ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // weight plus verticalScroll keeps the back button below in view. The title, error and
            // code sections scroll when they are taller than the space left, for example with the
            // keyboard open.
            Column(
                modifier = Modifier
                    .weight(1.0f, fill = true)
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(2131952152),
                    modifier = Modifier
                        .padding(horizontal = 20.dp)
                        .fillMaxWidth(),
                    style = MaterialTheme.typography.displaySmall.copy(
                        fontSize = 30.sp,
                        fontWeight = F1.w_2.Y,
                        textAlign = TextAlign.Center
                    )
                )
                Text(
                    text = stringResource(2131952153),
                    modifier = Modifier
                        .padding(horizontal = 20.dp, vertical = 10.dp)
                        .fillMaxWidth(),
                    color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.5f),
                    style = MaterialTheme.typography.titleMedium.copy(
                        fontWeight = F1.w_2.H,
                        textAlign = TextAlign.Center
                    )
                )
                // The error message from the last failed check goes above the code sections.
                if (viewModel.errorMessage != null) {
                    Text(
                        text = viewModel.errorMessage!!,
                        modifier = Modifier
                            .padding(horizontal = 20.dp, vertical = 10.dp)
                            .fillMaxWidth(),
                        color = MaterialTheme.colorScheme.error,
                        style = MaterialTheme.typography.titleMedium.copy(
                            fontSize = 15.sp,
                            fontWeight = F1.w_2.H,
                            textAlign = TextAlign.Center
                        )
                    )
                }
                // Walks the types in the order given. Each "Totp" or "Recovery" entry adds its own
                // section, and any other value adds nothing. A repeated type draws its form twice,
                // each with its own remembered code.
                val it = allowedAuthTypes.iterator()
                while (it.hasNext()) {
                    val str = it.next()
                    if (str == "Totp") {
                        TitledSection(totpLabelLambda, null) {
                            // The code is kept in composition only for this section. It is not
                            // cleared after submitting, so a wrong code stays in the field for
                            // editing.
                            var code by remember { mutableStateOf("") }
                            LabeledTextField(
                                code,
                                stringResource(R.string.welcome_text_code),
                                { code = it },
                                Modifier,
                                KeyboardType.Number,
                                ImeAction.Done
                            )
                            // Sends the ticket and the typed code as they stand. Nothing here
                            // checks for an empty code before calling submitTotp.
                            w5_2.b({ viewModel.submitTotp(mfaTicket, code) }) {
                                Text(stringResource(R.string.welcome_text_login_submit))
                            }
                        }
                    } else if (str == "Recovery") {
                        TitledSection(recoveryLabelLambda, null) {
                            var code by remember { mutableStateOf("") }
                            // Same form as the TOTP one but with a text keyboard instead of a
                            // number pad, and it submits through submitRecoveryCode.
                            LabeledTextField(
                                code,
                                stringResource(R.string.welcome_text_code),
                                { code = it },
                                Modifier,
                                KeyboardType.Text,
                                ImeAction.Done
                            )
                            w5_2.b({ viewModel.submitRecoveryCode(mfaTicket, code) }) {
                                Text(stringResource(R.string.welcome_text_login_submit))
                            }
                        }
                    }
                }
            }
            // Back pops this screen. When it was reached from the login effect, loginResult has
            // already been cleared, so the login screen does not navigate here again.
            w5_2.d({ navController.popBackStack() }) { mfaFooterLambda() }
        }
    }

    // The destinations' calls, as ImageDelegate and the compiled screens make them with their composer.
    @JvmStatic
    fun WelcomeScreen(navController: ChannelModel, composer: Composer, changed: Int) =
        runComposable(composer) { WelcomeScreen(navController) }

    /**
     * When viewModel is null, hiltViewModel() is resolved inside runComposable, so it is called in
     * composition and is scoped to the current navigation entry.
     */
    @JvmStatic
    fun LoginScreen(navController: ChannelModel, viewModel: MfaSetupViewModel?, composer: Composer, changed: Int) =
        runComposable(composer) { LoginScreen(navController, viewModel ?: hiltViewModel()) }

    /**
     * Passes the route's type list and ticket straight through. As with LoginScreen, a null view
     * model is swapped for one from hiltViewModel() inside the composition.
     */
    @JvmStatic
    fun MfaScreen(
        navController: ChannelModel,
        allowedAuthTypesCommaSep: String,
        mfaTicket: String,
        viewModel: MfaChallengeViewModel?,
        composer: Composer,
        changed: Int,
    ) = runComposable(composer) { MfaScreen(navController, allowedAuthTypesCommaSep, mfaTicket, viewModel ?: hiltViewModel()) }
}
