// Stands in for androidx.compose.ui.platform's Modifier.testTag under the name a_2.
@file:Suppress("ClassName")

package androidx.compose.ui.platform

import androidx.compose.ui.Modifier

object a_2 {
    @JvmStatic fun testTag(modifier: Modifier, tag: String): Modifier = modifier.testTag(tag)
}
