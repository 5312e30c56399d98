/*
 * Renders AppNavHost when caseIndex is 0, and builds a welcome layout in place for every other
 * value. The welcome layout puts a tinted, enlarged image behind a full-size column. That column
 * splits into an upper half with artwork and text and a lower half with two buttons. The first
 * button calls popBackStack on state and the second calls it on onAction, so the two constructor
 * arguments decide where each choice leads.
 */
package app.navigation

import A0.w5_2
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavBackStackEntry
import app.R
import app.settings.SettingsNavigation
import k4.j
import k4.x_2

// Content of the welcome destinations; caseIndex selects which screen is shown.
class WelcomeScreenContent(
    val state: x_2,
    val onAction: j,
    val caseIndex: Int,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        when (caseIndex) {
            // AppNavHost receives both constructor values unchanged. caseIndex is not passed on.
            0 -> AppNavHost(state, onAction)
            else -> {
                Box {
                    // scale(3f) enlarges only the drawing, around the image's center, and leaves
                    // its layout size alone. The tinted image therefore spreads well past the
                    // Box's top edge, and the Column declared after it is drawn on top.
                    Image(
                        painter = painterResource(R.drawable.attach_web),
                        contentDescription = null,
                        modifier = Modifier
                            .scale(3f)
                            .offset(y = 32.dp)
                            .align(Alignment.TopCenter),
                        colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.tertiaryContainer)
                    )
                    Column(
                        Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.SpaceEvenly,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Every child of the outer column has weight(0.5f), so the two halves
                        // share its height equally. On an 800dp-tall screen, each half gets 400dp.
                        Column(
                            modifier = Modifier
                                .weight(0.5f)
                                .padding(horizontal = 16.dp),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // The 64dp spacers around the artwork and the 16dp gap before the body
                            // text set the spacing inside this group. Arrangement.Center then
                            // centers the whole group within its half.
                            Spacer(modifier = Modifier.height(64.dp))

                            // The 0.5 fraction applies to the width left inside the 16dp side
                            // padding. On a 400dp-wide screen, the image is (400 - 32) / 2 = 184dp
                            // wide.
                            Image(
                                painter = painterResource(R.drawable.seat_bottom_left),
                                contentDescription = null,
                                modifier = Modifier.fillMaxWidth(0.5f)
                            )
                            Spacer(modifier = Modifier.height(64.dp))

                            Text(
                                text = "Find your community",
                                textAlign = TextAlign.Center,
                                style = MaterialTheme.typography.headlineMedium,
                            )

                            Spacer(modifier = Modifier.height(16.dp))

                            // The explicit 18.sp overrides the font size from typography.bodyLarge and
                            // keeps its other attributes.
                            Text(
                                "Burrow is the chat app that’s truly built with you in mind.",
                                fontSize = 18.sp,
                                textAlign = TextAlign.Center,
                                style = MaterialTheme.typography.bodyLarge,
                            )
                        }

                        // padding comes before width, so the 150dp width applies inside the
                        // padding. The column takes 150 + 2 × 16 = 182dp in total, and both
                        // buttons, at fillMaxWidth(1f), are 150dp wide.
                        Column(
                            modifier = Modifier
                                .weight(0.5f)
                                .padding(horizontal = 16.dp)
                                .width(150.dp),
                            verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.Bottom),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // The primary button pops state, while the secondary one pops this
                            // class's onAction.
                            Button(
                                onClick = { state.popBackStack() },
                                modifier = Modifier.fillMaxWidth(1f),
                                content = SettingsNavigation.primaryButtonContent
                            )
                            // The second button is built by w5_2.s instead of Button. It keeps the
                            // same full-width modifier and takes its label from
                            // SettingsNavigation.secondaryButtonContent.
                            w5_2.s(
                                onClick = { onAction.popBackStack() },
                                modifier = Modifier.fillMaxWidth(1f),
                                content = SettingsNavigation.secondaryButtonContent
                            )
                            // The children are packed at the bottom with 8dp gaps. This trailing
                            // spacer takes a quarter of the height still available after the
                            // buttons, which leaves a gap under them and lifts them off the bottom
                            // edge.
                            Spacer(Modifier.fillMaxHeight(0.25f))
                        }
                    }
                }
            }
        }
    }
}
