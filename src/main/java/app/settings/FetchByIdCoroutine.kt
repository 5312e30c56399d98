/*
 * Parses text as a Long, loads that record through a new AccountRepository and copies its text
 * into viewModel.textState. Cancellation is rethrown; any other exception, including a
 * NumberFormatException from bad text, is only printed.
 */
package app.settings

import eb.F_2

import repository.AccountRepository
import kotlin.coroutines.cancellation.CancellationException

class FetchByIdCoroutine(
    @JvmField
    val viewModel: StatusViewModel,
    @JvmField
    val text: String,
) {
    suspend operator fun invoke(scope: F_2) {
        try {
            val repository = AccountRepository(viewModel.context, viewModel.kvStorage)
            val data =
                repository.loadById(java.lang.Long
                    .parseLong(text))
            viewModel.textState.value = data.text
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
