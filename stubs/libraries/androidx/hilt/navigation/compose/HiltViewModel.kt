// Stands in for Hilt's hiltViewModel(): Hilt's code generation does not run here, so the view model comes from
// the activity's default factory (HiltBaseActivity's, through app.chat2.t3_2), as Hilt's own factory would.
package androidx.hilt.navigation.compose

import android.content.Context
import android.content.ContextWrapper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.compose.viewModel

@Composable
inline fun <reified VM : ViewModel> hiltViewModel(): VM =
    viewModel(factory = activityOf(LocalContext.current).defaultViewModelProviderFactory)

fun activityOf(context: Context): ComponentActivity =
    context as? ComponentActivity ?: activityOf((context as ContextWrapper).baseContext)
