// Stands in for androidx.compose.ui.internal's throwIllegalStateException.

package androidx.compose.ui.internal

fun throwIllegalStateException(message: String): Nothing = throw IllegalStateException(message)
