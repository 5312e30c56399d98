package app.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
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

/** The settings screens that are built, and the pieces of them that their content lambdas name. */
object IconSet {
    /** The account's sessions: this device's first, then the others, each of which can be ended. */
    @Composable
    fun SessionsScreen(navController: NavController, viewModel: DialogViewModel = viewModel()) {
        LaunchedEffect(Unit) { LoadItemsCoroutine(viewModel)(this) }
        Scaffold(
            modifier = Modifier.systemBarsPadding(),
            topBar = { BackTopBar(stringResource(R.string.sessions), navController) },
        ) { padding ->
            LazyColumn(Modifier.fillMaxSize().padding(padding).padding(horizontal = 16.dp), content = SessionListContent(viewModel, 1))
        }
    }

    /** The themes, one of which is chosen; the choice shows at once and is kept. */
    @Composable
    fun AppearanceScreen(navController: ChannelModel, viewModel: ThemeViewModel = hiltViewModel()) {
        val labels = listOf(R.string.theme_default, R.string.theme_light, R.string.theme_amoled, R.string.theme_none, R.string.theme_m3dynamic)
        val topBar: Function2<Any?, Any?, Any?> = ScreenSectionLambda(y8_2.a(), navController, 7)
        Scaffold(
            modifier = Modifier.systemBarsPadding(),
            topBar = { topBar(F0.s_2.wrap(currentComposer), 0) },
        ) { padding ->
            Column(Modifier.padding(padding).padding(horizontal = 16.dp)) {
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
    }

    // The destinations' calls, as ImageDelegate makes them with its composer.
    fun SessionsScreen(navController: ChannelModel, viewModel: DialogViewModel?, composer: Composer, changed: Int) =
        runComposable(composer) { SessionsScreen(navController, viewModel ?: viewModel()) }

    fun AppearanceScreen(navController: ChannelModel, viewModel: ThemeViewModel?, composer: Composer, changed: Int) =
        runComposable(composer) { AppearanceScreen(navController, viewModel ?: hiltViewModel()) }

    // The settings screens whose parts are not built yet: no route leads to them.
    fun AboutScreen(navController: ChannelModel, viewModel: Any?, composer: Composer, changed: Int) {}

    fun LanguageScreen(navController: ChannelModel, viewModel: Any?, composer: Composer, changed: Int) {}

    fun StorageScreen(navController: ChannelModel, viewModel: Any?, composer: Composer, changed: Int) {}

    fun GeneralScreen(navController: ChannelModel, viewModel: Any?, composer: Composer, changed: Int) {}

    fun NotificationsScreen(navController: ChannelModel, viewModel: Any?, composer: Composer, changed: Int) {}

    fun PrivacyScreen(navController: ChannelModel, viewModel: Any?, composer: Composer, changed: Int) {}

    fun AccountScreen(navController: ChannelModel, viewModel: Any?, composer: Composer, changed: Int) {}

    // The settings' top bars' titles (empty where the screen is not built yet) and their back buttons' arrows.
    @JvmField val themeIcon: @Composable () -> Unit = { Text(stringResource(R.string.appearance)) }
    @JvmField val homeIcon = noTitle
    @JvmField val securityIcon = noTitle
    @JvmField val languageIcon = noTitle
    @JvmField val helpIcon = noTitle
    @JvmField val logoutIcon = noTitle
    @JvmField val exportIcon = noTitle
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
