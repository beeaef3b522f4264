package app.callbacks

import androidx.activity.result.ActivityResultLauncher

/**
 * Variant 12 runs once the backup text is ready: it asks the user where to create the backup file,
 * under [BACKUP_FILE_NAME]; the created file's Uri comes back to the launcher's callback.
 */
class CreateBackupFileLambda(private val launcher: ActivityResultLauncher<Any?>, private val variant: Int) : (String) -> Unit {
    override fun invoke(text: String) {
        launcher.launch(BACKUP_FILE_NAME)
    }

    companion object {
        const val BACKUP_FILE_NAME = "gestures_backup.json"
    }
}
