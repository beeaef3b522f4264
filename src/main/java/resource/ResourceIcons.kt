package resource

import android.util.Base64
import androidx.compose.material3.Icon
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import coil.compose.AsyncImage

/** A gesture item's icon: an image from the web, a Base64 image kept with the item, or a named vector. */
object ResourceIcons {
    @JvmStatic
    fun remoteImage(changed: Int, composer: Any?, url: String?) = AsyncImage(url ?: "", Modifier)

    @JvmStatic
    fun localImage(changed: Int, composer: Any?, data: String?) = AsyncImage(Base64.decode(data ?: "", Base64.DEFAULT), Modifier)

    @JvmStatic
    fun vectorFor(name: String): ImageVector = ImageVector(name)

    @JvmStatic
    fun vectorIcon(vector: ImageVector, composer: Any?, changed: Int) = Icon(vector, null)
}
