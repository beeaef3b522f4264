package ink.gesture

/**
 * Represents the languages.
 */
class LanguageEntry(
    val displayName: String, // Display name of the language.
    val languageTag: String?
) : Comparable<LanguageEntry> {

    // If the model is already downloaded.
    @JvmField
    var isDownloaded: Boolean = false

    /**
     * Compares by the display name of the language.
     */
    override fun compareTo(other: LanguageEntry): Int {
        // Entries in a sorted set with equal display names collapse to one.
        return displayName.compareTo(other.displayName)
    }

    /**
     * Entries without a tag show no indent; a downloaded entry shows an "[D]" marker.
     */
    override fun toString(): String {
        var name = displayName
        if (languageTag != null) {
            name = if (isDownloaded) "   [D] $name" else "   $name"
        }
        return name
    }
}
