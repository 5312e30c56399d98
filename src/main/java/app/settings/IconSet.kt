package app.settings

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import app.chat.ActionLambda
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.TextButton
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.ui.actions.SettingsDebugInfo
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.messaging.FirebaseMessaging
import androidx.compose.runtime.rememberCoroutineScope
import app.auth.mfa.ComposeContentSwitch
import app.settingsui.SettingsPageScope
import kotlinx.coroutines.launch
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.activityOf
import app.attachments.MainViewModel
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import app.data.FontSelector
import app.navigation.BackTopBar
import app.ui.theme.ThemeMode
import chat.stoat.R
import app.navigation.ChannelModel
import app.state.Composer
import app.state.runComposable
import app.screens.ScreenSectionLambda
import app.screens.backArrow
import app.screens.noTitle
import A0.y8_2
import app.onboarding.NavigateAction
import app.ui.LambdaDispatcher
import java.util.Locale
import language.LanguageViewModel
import settings.SettingsOption

/** The settings screens that are built, and the pieces of them that their content lambdas name. */
object IconSet {
    /** The account's sessions: this device's first, then the others, each of which can be ended. */
    @Composable
    fun SessionsScreen(navController: NavController, viewModel: DialogViewModel = viewModel()) {
        // A list that cannot be fetched (the server out of reach, or this session ended elsewhere) stays empty; one
        // loaded already (visible cleared) is not appended again when the screen is recreated (a rotation).
        LaunchedEffect(Unit) { if (viewModel.visible.value == true) runCatching { LoadItemsCoroutine(viewModel)(this) } }
        Scaffold(
            modifier = Modifier.systemBarsPadding(),
            topBar = { BackTopBar(stringResource(R.string.sessions), navController) },
        ) { padding ->
            LazyColumn(Modifier.fillMaxSize().padding(padding).padding(horizontal = 16.dp), content = SessionListContent(viewModel, 1))
        }
    }

    /** A settings screen under the first commit's top bar of that kind (ScreenSectionLambda), its title and back button. */
    @Composable
    private fun SettingsScaffold(navController: ChannelModel, topBarKind: Int, content: @Composable ColumnScope.() -> Unit) =
        SettingsList(navController, topBarKind, 1) { Column(content = content) }

    /** A settings screen that lists [count] rows under its top bar. */
    @Composable
    private fun SettingsList(navController: ChannelModel, topBarKind: Int, count: Int, row: @Composable LazyItemScope.(Int) -> Unit) {
        val topBar: Function2<Any?, Any?, Any?> = ScreenSectionLambda(y8_2.a(), navController, topBarKind)
        Scaffold(
            modifier = Modifier.systemBarsPadding(),
            topBar = { topBar(F0.s_2.wrap(currentComposer), 0) },
        ) { padding ->
            LazyColumn(Modifier.fillMaxSize().padding(padding).padding(horizontal = 16.dp)) { items(count) { row(it) } }
        }
    }

    /** The chat's settings: SettingsContentLambda's page (the markdown flavour, the chat's switches, the labs). */
    @Composable
    internal fun StorageScreen(navController: ChannelModel, viewModel: SettingsViewModel = hiltViewModel()) = SettingsScaffold(navController, 2) {
        SettingsContentLambda(1, viewModel, navController)(remember { SettingsPageScope() })
    }

    /** The labs: the notification properties, the tips (sparks) to show again, the latest changelog to mark unread, the experiments and the changelogs. */
    @Composable
    internal fun AboutScreen(navController: ChannelModel, viewModel: SettingsViewModel = hiltViewModel()) = SettingsScaffold(navController, 4) {
        val scope = rememberCoroutineScope()
        // The notification properties: this installation's push token and whether Play services are there.
        val context = LocalContext.current
        val properties = remember { mutableStateOf(false) }
        val fcmToken = remember { mutableStateOf("") }
        val playServices = remember { mutableStateOf(GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS) }
        TextButton({
            properties.value = !properties.value
            FirebaseMessaging.getInstance().token.addOnCompleteListener { if (it.isSuccessful) fcmToken.value = it.result }
        }) { ComposeContentSwitch(26)(this, F0.s_2.wrap(currentComposer), 0) }
        if (properties.value) SettingsDebugInfo(fcmToken, playServices)
        // ComposeContentSwitch's kinds 26 to 29 are these buttons' labels.
        listOf(ChangelogReadLambda(viewModel), PhysicalKeyboardDismissLambda(viewModel), EarlyAccessDismissLambda(viewModel)).forEachIndexed { index, action ->
            TextButton({ scope.launch { action(this) } }) { ComposeContentSwitch(27 + index)(this, F0.s_2.wrap(currentComposer), 0) }
        }
        TextButton({ scope.launch { SwipeToReplyDismissLambda(viewModel)(this) } }) { Text(stringResource(R.string.forget_swipe_to_reply_spark)) }
        listOf(12 to R.string.experiments, 13 to R.string.changelogs)
            .forEach { (action, label) -> ListItem({ Text(stringResource(label)) }, Modifier.clickable(onClick = NavigateAction(navController, action) as () -> Unit)) }
        // Logging out goes through the activity's view model, whose session check then sends the program to the greeting.
        val main: MainViewModel = viewModel(activityOf(LocalContext.current))
        ListItem({ Text(stringResource(R.string.log_out)) }, Modifier.clickable(onClick = main::logOut))
    }

    /** The experiments: the feature flags of the app's database (ListItemContent's rows). */
    @Composable
    internal fun NotificationsScreen(navController: ChannelModel, viewModel: SettingsViewModel = hiltViewModel()) =
        SettingsList(navController, 5, viewModel.featureFlags.size) { ListItemContent(1, viewModel)(this, it) }

    /** The changelogs of the app's database (ListItemContent's rows). */
    @Composable
    internal fun AccountScreen(navController: ChannelModel, viewModel: SettingsViewModel = hiltViewModel()) =
        SettingsList(navController, 6, viewModel.changelogEntries.size) { ListItemContent(0, viewModel)(this, it) }

    /** The settings hub: an entry for each of the settings' own navigation actions (NavigateAction's routes). */
    @Composable
    fun GeneralScreen(navController: ChannelModel) = SettingsScaffold(navController, 1) {
        listOf(15 to R.string.profile, 16 to R.string.sessions, 17 to R.string.appearance, 18 to R.string.language, 19 to R.string.chat, 10 to R.string.about, 11 to R.string.labs)
            .forEach { (action, label) -> ListItem({ Text(stringResource(label)) }, Modifier.clickable(onClick = NavigateAction(navController, action) as () -> Unit)) }
        // Logging out goes through the activity's view model, whose session check then sends the program to the greeting.
        val main: MainViewModel = viewModel(activityOf(LocalContext.current))
        ListItem({ Text(stringResource(R.string.log_out)) }, Modifier.clickable(onClick = main::logOut))
    }

    /**
     * The app's language: the system's (whose button is LambdaDispatcher kind 25's) or one of [locales] (whose names are
     * kind 5's). A choice becomes the app's locale, which the system (below Android 13, AppCompat)
     * keeps; the screen opens on the one in force.
     */
    @Composable
    fun LanguageScreen(navController: ChannelModel, viewModel: LanguageViewModel = viewModel()) = SettingsScaffold(navController, 3) {
        LaunchedEffect(Unit) { viewModel.selectedLocale.value = AppCompatDelegate.getApplicationLocales()[0] }
        // ActionLambda kind 13 chooses a locale; the system's is chosen in the same order: the locale first, then the selection.
        fun choose(locale: Locale?) {
            if (locale != null) {
                ActionLambda(13, locale, viewModel).invoke()
            } else {
                AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList())
                viewModel.selectedLocale.value = null
            }
        }
        Row(Modifier.fillMaxWidth().clickable { choose(null) }, verticalAlignment = Alignment.CenterVertically) {
            LambdaDispatcher(viewModel, 25)(F0.s_2.wrap(currentComposer), 0)
            Text(stringResource(R.string.system_language))
        }
        locales.forEach { locale ->
            Row(Modifier.fillMaxWidth().clickable { choose(locale) }, verticalAlignment = Alignment.CenterVertically) {
                RadioButton(viewModel.selectedLocale.value == locale, null)
                LambdaDispatcher(SettingsOption(locale.getDisplayName(locale)), 5)(F0.s_2.wrap(currentComposer), 0)
            }
        }
    }

    /** The languages offered besides the system's. */
    private val locales = listOf("en", "de", "fr", "es").map(Locale::forLanguageTag)

    /** The themes, one of which is chosen; the choice shows at once and is kept. */
    @Composable
    fun AppearanceScreen(navController: ChannelModel, viewModel: ThemeViewModel = hiltViewModel()) {
        val labels = listOf(R.string.theme_default, R.string.theme_light, R.string.theme_amoled, R.string.theme_none, R.string.theme_m3dynamic)
        SettingsScaffold(navController, 7) {
            // ThemeActions' kinds 1 to 5 choose the themes in the order of ThemeMode.
            ThemeMode.entries.forEachIndexed { index, theme ->
                val selected = FontSelector.themeState.value == theme
                Row(Modifier.fillMaxWidth().selectable(selected, onClick = { ThemeActions(viewModel, index + 1).invoke() }), verticalAlignment = Alignment.CenterVertically) {
                    RadioButton(selected, null)
                    Text(stringResource(labels[index]))
                }
            }
        }
    }

    // The destinations' calls, as ImageDelegate makes them with its composer.
    fun SessionsScreen(navController: ChannelModel, viewModel: DialogViewModel?, composer: Composer, changed: Int) =
        runComposable(composer) { SessionsScreen(navController, viewModel ?: viewModel()) }

    fun AppearanceScreen(navController: ChannelModel, viewModel: ThemeViewModel?, composer: Composer, changed: Int) =
        runComposable(composer) { AppearanceScreen(navController, viewModel ?: hiltViewModel()) }

    fun AboutScreen(navController: ChannelModel, viewModel: Any?, composer: Composer, changed: Int) =
        runComposable(composer) { AboutScreen(navController) }

    fun LanguageScreen(navController: ChannelModel, viewModel: Any?, composer: Composer, changed: Int) =
        runComposable(composer) { LanguageScreen(navController) }

    fun StorageScreen(navController: ChannelModel, viewModel: Any?, composer: Composer, changed: Int) =
        runComposable(composer) { StorageScreen(navController) }

    fun GeneralScreen(navController: ChannelModel, viewModel: Any?, composer: Composer, changed: Int) =
        runComposable(composer) { GeneralScreen(navController) }

    fun NotificationsScreen(navController: ChannelModel, viewModel: Any?, composer: Composer, changed: Int) =
        runComposable(composer) { NotificationsScreen(navController) }

    // A settings screen whose part is not in the first commit: no route leads to it.
    fun PrivacyScreen(navController: ChannelModel, viewModel: Any?, composer: Composer, changed: Int) {}

    fun AccountScreen(navController: ChannelModel, viewModel: Any?, composer: Composer, changed: Int) =
        runComposable(composer) { AccountScreen(navController) }

    // The settings' top bars' titles (empty where the screen is not built yet) and their back buttons' arrows.
    @JvmField val themeIcon: @Composable () -> Unit = { Text(stringResource(R.string.appearance)) }
    @JvmField val homeIcon: @Composable () -> Unit = { Text(stringResource(R.string.settings)) }
    @JvmField val securityIcon: @Composable () -> Unit = { Text(stringResource(R.string.chat)) }
    @JvmField val languageIcon: @Composable () -> Unit = { Text(stringResource(R.string.language)) }
    @JvmField val helpIcon: @Composable () -> Unit = { Text(stringResource(R.string.labs)) }
    @JvmField val logoutIcon: @Composable () -> Unit = { Text(stringResource(R.string.experiments)) }
    @JvmField val exportIcon: @Composable () -> Unit = { Text(stringResource(R.string.changelogs)) }
    @JvmField val feedbackIcon = noTitle
    @JvmField val profileIcon = backArrow
    @JvmField val notificationsIcon = backArrow
    @JvmField val privacyIcon = backArrow
    @JvmField val aboutIcon = backArrow
    @JvmField val deleteIcon = backArrow

    val thisDeviceContent: @Composable LazyItemScope.(Int) -> Unit = { Header(R.string.this_device) }

    val otherSessionsContent: @Composable LazyItemScope.(Int) -> Unit = { Header(R.string.other_sessions) }

    val noCurrentSessionContent: @Composable LazyItemScope.() -> Unit = {
        Text(stringResource(R.string.no_current_session), Modifier.padding(bottom = 20.dp))
    }

    @Composable
    private fun Header(text: Int) {
        Text(
            stringResource(text),
            Modifier.fillMaxWidth().padding(vertical = 8.dp),
            color = MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.titleSmall,
        )
    }
}
