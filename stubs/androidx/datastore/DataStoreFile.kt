// Stands in for androidx.datastore's dataStoreFile: a store's file in the app's files directory.
package androidx.datastore

import android.content.Context
import java.io.File

fun Context.dataStoreFile(fileName: String): File = File(applicationContext.filesDir, "datastore/$fileName")
