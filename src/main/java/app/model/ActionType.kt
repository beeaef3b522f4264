package app.model

/**
 * Which picker gives a new gesture its target; ScreenLambda opens them by ordinal. [actionTypes]
 * are the stored action types (ShortcutActionType names) that each picker serves.
 */
enum class ActionType(vararg val actionTypes: String) {
    SETTING("OPEN_SETTING"),
    CONTACT("CALL_PHONE", "SEND_SMS", "WHATSAPP"),
    URL("OPEN_URL"),
    SHORTCUT("LAUNCH_INTENT"),
    PACKAGE_NAME("OPEN_APP"),
    WEBSITE("WEBSITE"),
    LOCATION("EXTERNAL_NAV"),
    TASKER_TASK("TASKER_PROFILE");

    companion object {
        fun of(actionType: String): ActionType = entries.firstOrNull { actionType in it.actionTypes } ?: SETTING
    }
}
