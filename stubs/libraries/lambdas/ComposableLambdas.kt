// Stands in for the Compose runtime's rememberComposableLambda under an invented name.
package lambdas

import androidx.compose.runtime.Composer

object ComposableLambdas {
    @JvmStatic
    fun rememberLambda(key: Int, block: Any, composer: Composer) = N0.u_2.d(key, block, composer)
}
