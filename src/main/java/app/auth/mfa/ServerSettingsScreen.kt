package app.auth.mfa

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.ratelimit.ApiClient
import app.storage.KeyValueStorage
import chat.stoat.R
import components.LabeledTextField

/** The server setting reached from the welcome screen: the address of the API that the app talks to. */
@Composable
fun ServerSettingsScreen(navController: NavController) {
    val storage = KeyValueStorage(LocalContext.current)
    val address = remember { mutableStateOf(ApiClient.baseUrl.toString()) }
    Column(
        modifier = Modifier.fillMaxSize().padding(20.dp).systemBarsPadding(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        LabeledTextField(
            address.value,
            stringResource(R.string.server_settings_address),
            { address.value = it },
            Modifier.padding(vertical = 20.dp),
            KeyboardType.Uri,
            ImeAction.Done,
        )
        Button(onClick = {
            // An address that cannot be read (no scheme, a port that is no number) is not taken, so no start reads it.
            if (runCatching { ApiClient.configure(address.value.trim()) }.isSuccess) {
                storage.putString(ApiClient.API_URL_KEY, address.value.trim())
                navController.popBackStack()
            }
        }) {
            Text(stringResource(R.string.server_settings_save))
        }
    }
}
