// Stands in for ML Kit's recognizer interface, its callbacks and recognition options as RecognizerHandle uses them.
package recognition

import java.io.Closeable
import options.OptionsBuilder

interface Recognizer : Closeable

interface RecognitionCallbacks

class RecognitionOptions(val preContext: String, val builder: OptionsBuilder)
