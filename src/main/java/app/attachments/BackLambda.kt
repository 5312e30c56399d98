package app.attachments

import app.core.AppViewModel

/** Goes back on the program's nav controller ([kind] 0, the only one built). */
class BackLambda(val viewModel: AppViewModel, val kind: Int) : () -> Unit {
    override fun invoke() {
        viewModel.goBack()
    }
}
