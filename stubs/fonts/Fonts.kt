// Stands in for emoji2's shared metadata reader registry under its name fonts.FontRegistry.

package fonts

class FontRegistry {
    companion object {
        /** The instance, made by the first reader that needs it. */
        @JvmField var instance: FontRegistry? = null
    }
}
