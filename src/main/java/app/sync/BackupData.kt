/*
 * Holds a backup snapshot: news resource strings plus the user's data.
 */
package app.sync

import model.UserData

data class BackupData(
    val newsResources: List<String>,
    val userData: UserData
)
