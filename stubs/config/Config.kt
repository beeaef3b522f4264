// Stands in for ML Kit's digital-ink file dependency manager settings: model paths and download
// states by language tag, the app context and the file downloader.

package config

import android.content.Context
import com.google.mlkit.vision.digitalink.downloading.a_2

class DependencyManagerConfig {
    lateinit var modelFiles: MutableMap<String, String>
    lateinit var modelStates: MutableMap<String, Boolean>
    @JvmField
    var context: Context? = null
    lateinit var downloader: a_2
}
