package chat.stoat.activities

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.currentComposer
import app.attachments.HiltBaseActivity
import app.attachments.MainViewModel
import app.data.FontSelector
import app.ui.LambdaDispatcher

class MainActivity : HiltBaseActivity() {
    val viewModel: MainViewModel by viewModels()

    companion object {
        /** The look that the user chose. */
        fun settings() = FontSelector
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Once per view model: a recreated activity (a rotation, a new language) keeps where it was.
        if (viewModel.message.value == null) viewModel.checkLoggedInState()
        // The root content (LambdaDispatcher kind 10), handed the composer as compiled code takes it.
        val content = LambdaDispatcher(this, 10)
        setContent { content(F0.s_2.wrap(currentComposer), 0) }
    }
}
