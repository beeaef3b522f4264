// Stands in for BitmapPainter over an Android bitmap under the name painting.BitmapImagePainter.
@file:Suppress("FunctionName")

package painting

import android.graphics.Bitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter

fun BitmapImagePainter(bitmap: Bitmap): Painter = BitmapPainter(bitmap.asImageBitmap())
