// Stands in for ML Kit's downloaded model file record: the model id and the path it lies at,
// <dir>/<file>/<version>.

package vision.digitalink

import java.util.regex.Pattern

class ModelFile(@JvmField val modelId: String, @JvmField val modelPath: String) {
    companion object {
        /** Group 1 the path less its version, group 2 the version. */
        @JvmField val PATTERN: Pattern = Pattern.compile("(.+)/(\\d+)/?")
    }
}
