package chat.stoat.activities

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.collectAsState
import app.attachments.ConnectionScreenSupport
import app.attachments.HiltBaseActivity
import app.attachments.MainViewModel
import app.data.FontSelector

class MainActivity : HiltBaseActivity() {
    val viewModel: MainViewModel by viewModels()

    companion object {
        /** The look that the user chose. */
        fun settings() = FontSelector
    }

    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.checkLoggedInState()
        setContent {
            ConnectionScreenSupport.ConnectionScreen(
                LocalConfiguration.current.let { WindowSizeClass.calculateFromSize(DpSize(it.screenWidthDp.dp, it.screenHeightDp.dp)) }, viewModel.message.collectAsState().value, viewModel.isDemo.collectAsState().value,
                viewModel.healthData.collectAsState().value, viewModel.isHealthLoading.collectAsState().value,
                viewModel.isLoginLoading.collectAsState().value, viewModel::logOut, viewModel::onDismissHealthAlert,
                viewModel::onDismissLoginError, viewModel::checkLoggedInState, viewModel::updateNextDestination,
            )
        }
    }
}
