/*
 * Picks one piece of friend-screen chrome by an integer kind. Kinds 1 and 3 stack an animated
 * block over a top bar, and that bar gets its navigation icon by calling this same function again
 * with the same showAction and onClick. Kinds 0, 2 and every other value draw a single icon
 * button, and only when showAction is true.
 */
package app.friends

import A0.E_2
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import app.state.LocalContentVisible
import app.ui.topBarInsets

// Kinds 1 and 3 lay out a top bar whose navigation icon is kind 2 and kind 4.
@Composable
fun FriendActionContent(showAction: Boolean, onClick: () -> Unit, kind: Int) {
    // No range check is done, so kind 4 and any unknown value fall to the last branch and draw the
    // second bar's icon button.
    when (kind) {
        0 -> if (showAction) IconButton(onClick = { onClick() }, content = MainScaffoldKt.actionIcon)
        1 -> Column {
            // Visibility follows the LocalContentVisible composition local, so this block shows or
            // hides with whatever value the surrounding tree provides.
            androidx.compose.animation.AnimatedVisibility(
                visible = LocalContentVisible.current,
                content = MainScaffoldKt.firstBarAnimatedContent
            )
            E_2.d(
                title = MainScaffoldKt.firstBarTitle,
                navigationIcon = { FriendActionContent(showAction, onClick, 2) },
                windowInsets = topBarInsets()
            )
        }
        2 -> if (showAction) IconButton(onClick = { onClick() }, content = MainScaffoldKt.firstBarNavigationIcon)
        3 -> Column {
            androidx.compose.animation.AnimatedVisibility(
                visible = LocalContentVisible.current,
                content = MainScaffoldKt.secondBarAnimatedContent
            )
            E_2.a(
                title = MainScaffoldKt.secondBarTitle,
                navigationIcon = { FriendActionContent(showAction, onClick, 4) },
                windowInsets = topBarInsets()
            )
        }
        else -> if (showAction) IconButton(onClick = { onClick() }, content = MainScaffoldKt.secondBarNavigationIcon)
    }
}
