package app.shortcuts

/**
 * tags and shortLabel are nullable, so callers must handle their absence.
 */
data class ShortcutInfo(
    val id: String,
    val name: String,
    val rank: Int,
    val tags: List<String>?,
    val shortLabel: String?,
)
