// Stands in for ML Kit's digital-ink model (renamed SessionCloseAction; `name` is its language
// tag) and recognizer options (renamed SessionCollectorAction).
// Stands in for ML Kit's recognizer interface, its callbacks, recognition options, Ink, Ink.Stroke and
// RecognitionResult as RecognizerHandle and the metrics logger use them.

package recognition

import java.io.Closeable
import options.OptionsBuilder

data class SessionCloseAction(val identifier: M5.b_2) {
    @JvmField val name: String = identifier.a
}

data class SessionCollectorAction(@JvmField val model: SessionCloseAction)

interface Recognizer : Closeable

interface RecognitionCallbacks

class RecognitionOptions(val preContext: String, val builder: OptionsBuilder)

/** Ink.Stroke: its points. */
class Stroke(@JvmField val points: List<M5.g_2>)

/** Ink: its strokes. */
class Ink(@JvmField val strokes: List<Stroke>)

/** The candidates of one recognition, best first. */
class RecognitionResult(@JvmField val candidates: List<com.google.mlkit.vision.digitalink.RecognitionCandidate>)
