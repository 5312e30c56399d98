// Stands in for Compose UI's ImageBitmap of an Android bitmap (AndroidImageBitmap) under an invented name.
package bitmap

import android.graphics.Bitmap
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap

fun AndroidBitmapImage(bitmap: Bitmap): ImageBitmap = bitmap.asImageBitmap()
