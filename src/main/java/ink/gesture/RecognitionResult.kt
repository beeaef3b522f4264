package ink.gesture

/**
 * ink is only a constructor parameter; text is the sole property kept.
 */
class RecognitionResult(ink: M5.f_2, val text: String?)
