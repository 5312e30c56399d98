/*
 * Compose content for the profile screen, dispatched on index. Index 0 lays out a padded,
 * full-size column that animates between values of the view model's indexState, and each value is
 * rendered by a new instance with index 1. Any other index treats its argument as the loaded
 * items: null shows a centred spinner in a 200dp-tall box, and otherwise a ChannelList forwards
 * clicks to the view model together with message and isOnline.
 */
package app.settings

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.brand.AnimatedSwitch
import app.chat2.ChannelList

class ProfileContentLambda(private val content: IndexViewModel, private val message: Any, private val isOnline: Any, private val index: Int) {
    @Composable
    operator fun invoke(p1: Any?) {
        when (index) {
            // Index 0 requires p1 to be PaddingValues; any other type throws ClassCastException.
            0 -> ProfileSectionContent(p1 as PaddingValues)
            else -> {
                val items = p1
                if (items == null) {
                    // Loading placeholder while the index is not available yet
                    Box(Modifier.fillMaxWidth().height(200.dp)) {
                        CircularProgressIndicator(Modifier.align(Alignment.Center))
                    }
                } else {
                    // Keyed only on content, so the lambda first remembered keeps its original
                    // message and isOnline even when later instances pass new ones.
                    val onItemClick = remember(content) { { item: Any? -> content.onIndexItemSelected(item, message, isOnline) } }
                    // The items are not passed in; they only decide between spinner and list.
                    ChannelList(onItemClick = onItemClick)
                }
            }
        }
    }

    @Composable
    fun ProfileSectionContent(padding: PaddingValues) {
        Column(Modifier.padding(padding).fillMaxSize()) {
            AnimatedSwitch(content.indexState.value, label = "index has items") { item ->
                ProfileContentLambda(content, message, isOnline, 1)(item)
            }
        }
    }
}
