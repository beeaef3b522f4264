// Stands in for ML Kit digital ink's ink and model types under their renamed names: Ink.Point,
// Ink.Stroke, Ink, DigitalInkRecognitionModel and DigitalInkRecognitionModelIdentifier.
package M5

import java.util.Locale

/** A point of a stroke, with its time in milliseconds. */
class g_2(val x: Float, val y: Float, val t: Long)

typealias h_2 = recognition.Stroke

typealias f_2 = recognition.Ink

typealias a_2 = recognition.SessionCloseAction

/** A model identifier: `a` is its language tag, `b` the tag's language, script and region. */
class b_2 private constructor(val a: String) {
    val b: Parts = Locale.forLanguageTag(a).let {
        Parts(it.language, it.script.ifEmpty { null }, it.country.ifEmpty { null })
    }

    class Parts(val a: String, val b: String?, val c: String?)

    companion object {
        /** The identifiers of the models on offer, by language tag. */
        @JvmField
        val e: Map<String, b_2> = listOf(
            "en-US", "en-GB", "zh-Hani-CN", "ja", "ko",
            "zxx-Zsym-x-autodraw", "zxx-Zsye-x-emoji", "zxx-Zsym-x-shapes"
        ).associateWith { b_2(it) }
    }
}
