package chat.stoat.activities

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.material3.Text
import app.attachments.HiltBaseActivity

class MainActivity : HiltBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { Text("Chat") }
    }
}
