package app.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable

/** The window insets that the app's top bars keep clear of. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun topBarInsets() = TopAppBarDefaults.windowInsets
