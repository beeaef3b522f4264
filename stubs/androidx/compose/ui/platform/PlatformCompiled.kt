// Stands in for androidx.compose.ui.platform's testTag under its compiled name a_2.k.
@file:Suppress("ClassName")

package androidx.compose.ui.platform

import androidx.compose.ui.Modifier

object a_2 {
    @JvmStatic fun k(modifier: Modifier, tag: String): Modifier = modifier.testTag(tag)
}
