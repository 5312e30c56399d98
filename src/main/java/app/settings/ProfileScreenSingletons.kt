package app.settings

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import chat.stoat.R

/** The profile form's picks and text (UriCopyCallback's kinds) and its actions (ViewModelActions' kinds), as StatusContentLambda names them. */
typealias ProfileInputLambda = UriCopyCallback
typealias ProfileActionLambda = ViewModelActions

/** The profile form's texts. */
object ProfileScreenSingletons {
    @JvmField val textFieldLabel: @Composable () -> Unit = { Text(stringResource(R.string.profile_text)) }
    @JvmField val saveButtonContent: Function3<Any?, Any?, Any?, Any?> = ButtonText(R.string.save)
}

/** A button's text as the compiled-form code hands a row's content on: a function of the row, the composer and its flags. */
private class ButtonText(private val id: Int) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(row: Any?, composer: Any?, changed: Any?) {
        val text: @Composable () -> Unit = { Text(stringResource(id)) }
        @Suppress("UNCHECKED_CAST")
        (text as (Composer, Int) -> Unit)(composer as Composer, 0)
    }
}
