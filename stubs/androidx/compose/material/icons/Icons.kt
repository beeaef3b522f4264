// Stands in for androidx.compose.material.icons: each icon is known by its name.
@file:Suppress("unused")

package androidx.compose.material.icons


object Icons {
    object Filled
    object Outlined
    object Rounded
    object AutoMirrored {
        object Filled
    }

    val Default = Filled
}
