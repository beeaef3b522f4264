// Stand-in for the file producer lambda that DataStore's factory is given: the preferences file in
// the app's files directory.
package files

import android.content.Context
import androidx.datastore.dataStoreFile
import java.io.File

class FileProducer(private val context: Context, private val kind: Int) : () -> File {
    override fun invoke(): File = context.dataStoreFile("user_preferences.json")
}
