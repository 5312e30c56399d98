package app.brand

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.placeholder.PlaceholderVariant

/** A grey bar in place of a line of text that is still loading. */
@Composable
fun PlaceholderLine(variant: PlaceholderVariant, modifier: Modifier?) =
    androidx.compose.foundation.layout.Box(
        (modifier ?: Modifier).fillMaxWidth(variant.width).height(12.dp)
            .background(MaterialTheme.colorScheme.surfaceVariant, MaterialTheme.shapes.small),
    )
