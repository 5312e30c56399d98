package app.ui

import A0.k6_2
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine block that suspends until the sheet state's action completes.
 */
class LoadSuspendLambda(val viewModel: k6_2){suspend operator fun invoke(scope: CoroutineScope){viewModel.b()}}
