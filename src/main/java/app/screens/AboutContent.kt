package app.screens

import android.app.Application
import android.content.Context
import android.os.Build
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.AndroidViewModel
import app.navigation.ChannelModel
import app.ratelimit.ApiClient
import chat.stoat.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** What the About screen lists about the app, and the debug information that it copies. */
class AboutViewModel(application: Application) : AndroidViewModel(application) {
    fun infoEntries(): Map<String, String> {
        val app = getApplication<Application>()
        return linkedMapOf(
            "Version" to app.packageManager.getPackageInfo(app.packageName, 0).versionName.orEmpty(),
            "Server" to ApiClient.baseUrl.toString(),
            "Device" to "${Build.MANUFACTURER} ${Build.MODEL}",
            "Android" to "${Build.VERSION.RELEASE} (API ${Build.VERSION.SDK_INT})",
        )
    }

    fun debugInformation(): Map<String, String> = infoEntries()
}

/** The libraries of the open-source licences list, read through [RawConfigLoader]. */
suspend fun getLicenseText(context: Context): List<Library>? = withContext(Dispatchers.IO) {
    val list = F0.h0_2(mutableStateOf<ChannelFilterState?>(null))
    RawConfigLoader(context, list)()
    list.value?.libraries
}

/** The About screen's top bar (the first commit's TopAppBar) or, given a scroll behaviour, the licences' large one. */
@Composable
fun Topbar(navController: k4.j, scrollBehavior: A0.v1_2? = null) {
    val nav = navController as ChannelModel
    val bar: Function2<Any?, Any?, Any?> = if (scrollBehavior == null) ScreenContentLambda(nav, 0) else ScreenSectionLambda(scrollBehavior, nav, 0)
    bar(F0.s_2.wrap(currentComposer), 0)
}

/** The arrow of the top bars' buttons that go back. */
val backArrow: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.back)) }

/** The title of a top bar whose screen is not built yet. */
val noTitle: @Composable () -> Unit = {}

/** The About screen's body: the app's entries, then copying them for a report and the licences list. */
@Composable
fun App(navController: k4.j, viewModel: AboutViewModel, sharedTransitionScope: r1.o0_2, context: Context, paddingValues: PaddingValues) {
    Column(Modifier.padding(paddingValues)) {
        EntryList(viewModel)
        TextButton(DebugInfoCopier(sharedTransitionScope, viewModel, context), Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.copy_debug_information))
        }
        TextButton({ navController.navigate("about/oss") }, Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.open_source_licenses))
        }
    }
}

/** The libraries, by name and version; a tap opens one (its unique id goes to [licenseText]). */
@Composable
fun Licenses(
    licenseText: MutableState<String>,
    licenseVisible: MutableState<List<Library>?>,
    licensePopupVisible: MutableState<Boolean>,
    paddingValues: PaddingValues,
) {
    LazyColumn(Modifier.padding(paddingValues)) {
        items(licenseVisible.value.orEmpty(), { it.uniqueId }) { library ->
            Column(
                Modifier.fillMaxWidth().clickable {
                    licenseText.value = library.uniqueId
                    licensePopupVisible.value = true
                }.padding(horizontal = 20.dp, vertical = 10.dp)
            ) {
                Text(library.name, style = MaterialTheme.typography.titleMedium)
                Text(library.artifactVersion, style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}

/** The library that [licenseText] names: what it is, its licences and where it is found. */
@Composable
fun LicenseEntry(licenseText: MutableState<String>, licenseVisible: MutableState<List<Library>?>) {
    val library = licenseVisible.value?.firstOrNull { it.uniqueId == licenseText.value } ?: return
    Column(Modifier.padding(horizontal = 20.dp, vertical = 10.dp)) {
        Text(library.name, style = MaterialTheme.typography.titleLarge)
        Text(library.description)
        Text(library.licenses.joinToString(), style = MaterialTheme.typography.labelLarge)
        (library.website ?: library.scm?.url)?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
    }
}
