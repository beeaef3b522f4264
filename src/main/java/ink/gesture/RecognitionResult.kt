/*
 * Holds recognized text, which may be null, for ink listeners.
 */
package ink.gesture

import com.google.mlkit.vision.digitalink.Ink

class RecognitionResult(ink: Ink, val text: String?)
