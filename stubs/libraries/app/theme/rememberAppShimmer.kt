// Stands in for the shimmer library's rememberShimmer under an app name: a shimmer over the bounds of the view.
package app.theme

import androidx.compose.runtime.Composable
import com.valentinilk.shimmer.ShimmerBounds
import com.valentinilk.shimmer.ShimmerTheme
import com.valentinilk.shimmer.rememberShimmer

@Composable
fun rememberAppShimmer(theme: ShimmerTheme) = rememberShimmer(ShimmerBounds.View, theme)
