/*
 * Compose screens for an about page. AboutNavHost puts Topbar and App in a Scaffold, passing App
 * the view model, the context and the current value of s0_2.e. AboutScaffold loads the library
 * list once into state. It shares that list, a header string and a sheet-open flag with Licenses,
 * and shows LicenseEntry in a ModalBottomSheet while the flag is true. EntryList renders the view
 * model's info entries as KeyValueRow pairs, and the non-composable overloads at the end run these
 * composables through runComposable with a given Composer.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.screens

import A0.y8_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import r1.s0_2
import app.navigation.ChannelModel
import app.state.Composer
import app.state.runComposable
import chat.stoat.R

/**
 * The default view model comes from viewModel(), so compositions under the same
 * ViewModelStoreOwner share one instance.
 */
@Composable
fun AboutNavHost(
    navController: k4.j,
    viewModel: AboutViewModel = viewModel(),
) {
    val context = LocalContext.current
    val sharedTransitionScope = s0_2.e.current

    Scaffold(topBar = {
        Topbar(
            navController = navController,
        )
    }, content = { paddingValues ->
        App(
            navController = navController,
            viewModel = viewModel,
            sharedTransitionScope = sharedTransitionScope,
            context = context,
            paddingValues = paddingValues,
        )
    })
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AboutScaffold(navController: k4.j) {
    // Null until the effect below finishes loading; Licenses and LicenseEntry see the list only
    // after that assignment recomposes them.
    val licenseVisible = remember { mutableStateOf<List<Library>?>(null) }

    val context = LocalContext.current
    val licensePopupExpanded = remember { mutableStateOf(false) }
    // Starts empty and is handed to both Licenses and LicenseEntry, so a value written by one is
    // what the other reads.
    val selectingLicenseHeader = remember { mutableStateOf("") }
    // The Unit key makes the load run once when this composable enters composition, not on each
    // recomposition; leaving and re-entering composition starts it again.
    LaunchedEffect(Unit) {
        licenseVisible.value = getLicenseText(context)
    }

    // The sheet and its state are only composed while the flag holds, so each opening starts with
    // a fresh sheet state.
    if (licensePopupExpanded.value) {
        val scrollState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        ModalBottomSheet(onDismissRequest = {
            licensePopupExpanded.value = false
        }, sheetState = scrollState, content = { LicenseEntry(licenseText = selectingLicenseHeader, licenseVisible = licenseVisible) })
    }

    // Its nestedScrollConnection is attached to the Scaffold, and the same object goes to Topbar,
    // so content scrolling reaches the bar.
    val scrollBehavior = y8_2.a()

    Scaffold(modifier = Modifier.nestedScroll(
        scrollBehavior.nestedScrollConnection
    ), topBar = {
        Topbar(
            navController = navController,
            scrollBehavior = scrollBehavior,
        )
    }, content = { paddingValues ->
        Licenses(
            licenseText = selectingLicenseHeader,
            licenseVisible = licenseVisible,
            licensePopupVisible = licensePopupExpanded,
            paddingValues = paddingValues,
        )
    })
}

@Composable
fun EntryList(viewModel: AboutViewModel) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
        modifier = Modifier.fillMaxWidth().padding(
            horizontal = 20.dp, vertical = 30.dp
        ),
    ) {
        // One row per entry, in the order infoEntries returns them; an empty result leaves the
        // column empty.
        for ((key, value) in viewModel.infoEntries()) {
            KeyValueRow(key, value)
        }
    }
}

/**
 * The caller's modifier is applied to both Texts, so anything it adds appears twice; with the
 * default, each Text gets 2.5dp padding per side, leaving 5dp between key and value.
 */
@Composable
fun KeyValueRow(key: String, value: String, modifier: Modifier = Modifier) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            text = key,
            color = MaterialTheme.colorScheme.onBackground.copy(
                alpha = 1f
            ),
            modifier = modifier.padding(horizontal = 2.5.dp, vertical = 2.5.dp),
            style = MaterialTheme.typography.titleMedium.copy(
                fontWeight = FontWeight.Bold,
            ),
        )

        Text(
            text = value,
            color = MaterialTheme.colorScheme.onBackground.copy(
                alpha = 0.9f
            ),
            modifier = modifier.padding(horizontal = 2.5.dp, vertical = 2.5.dp),
            style = MaterialTheme.typography.titleMedium.copy(
                fontWeight = FontWeight.Normal,
            ),
        )
    }
}

// The destinations' calls, as ImageDelegate and the compiled screens make them with their composer.
fun AboutNavHost(navController: ChannelModel, viewModel: AboutViewModel?, composer: Composer, changed: Int) =
    runComposable(composer) { AboutNavHost(navController, viewModel ?: viewModel()) }

/**
 * Runs the composable AboutScaffold inside the given composer, the same way the AboutNavHost
 * overload above does.
 */
fun AboutScaffold(navController: ChannelModel, composer: Composer, changed: Int) =
    runComposable(composer) { AboutScaffold(navController) }

// The top bars' titles and their back buttons' arrows (ScreenContentLambda's kind 0, ScreenSectionLambda's kind 0).
@JvmField val composableOne: @Composable () -> Unit = { Text(stringResource(R.string.about)) }
@JvmField val composableTwo = backArrow
@JvmField val composableFive: @Composable () -> Unit = { Text(stringResource(R.string.open_source_licenses)) }
@JvmField val composableSix = backArrow
