// Stands in for Compose's Canvas and its ImageBitmap over an Android bitmap under their names in graphics.
package graphics

typealias Canvas = android.graphics.Canvas

class BitmapImage(override val bitmap: android.graphics.Bitmap) : androidx.compose.ui.graphics.ImageBitmap
