// Stands in for Compose's inline error helpers under their name ui.errors.InlineErrors.

package ui.errors

object InlineErrors {
    @JvmStatic fun throwIllegalState(message: String): Nothing = throw IllegalStateException(message)
}
