// Stands in for ContentScale's constants under the name scaling.ContentScaling.

package scaling

import androidx.compose.ui.layout.ContentScale

object ContentScaling {
    @JvmField val CROP: ContentScale = ContentScale.Crop
}
