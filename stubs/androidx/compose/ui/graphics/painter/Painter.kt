// Stands in for androidx.compose.ui.graphics.painter: a painter holds the bitmap or resource it
// shows.
package androidx.compose.ui.graphics.painter

import androidx.compose.ui.graphics.ImageBitmap

open class Painter

class BitmapPainter(val image: ImageBitmap) : Painter()

class ResourcePainter(val id: Int) : Painter()
