/*
 * Draws a topic's icon as a 48 dp Icon. The topic's image URL is used only as the icon's content
 * description, never loaded.
 */
package interests

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

object InterestsIcons {
    /** A topic's icon, described by its image URL. */
    @JvmStatic
    fun InterestsIcon(topicImageUrl: String, modifier: Modifier, composer: Any?, changed: Int, defaults: Int) {
        // An empty URL gives a null description, so screen readers skip the icon.
        Icon(ImageVector("Person"), contentDescription = topicImageUrl.ifEmpty { null }, modifier = modifier.size(48.dp))
    }
}
