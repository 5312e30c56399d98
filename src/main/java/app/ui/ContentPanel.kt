package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A panel that sets its content off from the page, as the labs' debug information shows a value. */
@Composable
fun ContentPanel(content: @Composable () -> Unit) {
    Surface(Modifier.fillMaxWidth().padding(vertical = 8.dp), MaterialTheme.shapes.small, MaterialTheme.colorScheme.surfaceVariant) {
        Box(Modifier.padding(8.dp)) { content() }
    }
}
