package app.shortcuts

/**
 * A static shortcut of a launcher activity: icon is a drawable id in packageName's resources (0
 * when it has none).
 */
data class ShortcutInfo(
    val id: String,
    val label: String,
    val icon: Int,
    val intents: List<IntentSpec>,
    val packageName: String,
)
