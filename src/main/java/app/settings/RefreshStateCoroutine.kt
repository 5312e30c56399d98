/*
 * Loads info through a new AccountRepository built from the view model's context and storage, and
 * stores it in infoState; any exception is printed and leaves infoState unchanged.
 */
package app.settings

import eb.F_2

import repository.AccountRepository

class RefreshStateCoroutine(
    @JvmField
    val viewModel: StatusViewModel,
) {
    suspend operator fun invoke(scope: F_2) {
        try {
            val data =
                AccountRepository(viewModel.context, viewModel.kvStorage).run {
                    loadInfo()
                }
            viewModel.infoState.value = data
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
