// Stands in for Koin's koinViewModel(): the program starts no Koin container, so the view model comes from the
// activity's default factory, as the stand-in for Hilt's hiltViewModel() does.
package org.koin.androidx.compose

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModel

@Composable
inline fun <reified VM : ViewModel> koinViewModel(): VM = hiltViewModel()
