package launcher

/** A launcher shortcut as the choose-action dropdown shows it (by id and label). */
typealias LauncherInfo = app.shortcuts.ShortcutInfo
