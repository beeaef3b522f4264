package model

/**
 * What a saved gesture does when it is recognised. Stored items carry the names of the first group
 * (written by the editor and the launcher import); performAction dispatches on the second.
 */
enum class ShortcutActionType {
    CALL_PHONE,
    SEND_SMS,
    OPEN_URL,
    OPEN_APP,
    OPEN_SETTING,
    LAUNCH_INTENT,
    CALL,
    DIAL,
    WEBSITE,
    LAUNCHER,
    ANDROID_INTENT,
    ANDROID_SHORTCUT,
    WHATSAPP,
    EXTERNAL_NAV,
    TASKER_PROFILE,
    TORCH,
}
