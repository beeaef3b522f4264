// Stands in for ML Kit digital ink's public API: Ink (its strokes, points and builders), the model
// identifiers and models on offer, the recognizer options, DigitalInkRecognition.getClient, the
// recognizer, its result and candidates, and the recognition context.
package com.google.mlkit.vision.digitalink

import com.google.mlkit.common.sdkinternal.MlKitContext
import com.google.mlkit.vision.digitalink.internal.DigitalInkRecognizerImpl
import com.google.mlkit.vision.digitalink.internal.DigitalInkRecognizerJni
import java.io.Closeable
import java.util.Collections
import java.util.Locale
import vision.digitalink.RecognizerBundle

class Ink private constructor(val strokes: List<Stroke>) {

    /** A stroke: its points. */
    class Stroke private constructor(val points: List<Point>) {
        class Builder internal constructor() {
            private val points = ArrayList<Point>()

            fun addPoint(point: Point): Builder = apply { points.add(point) }

            fun build(): Stroke = Stroke(Collections.unmodifiableList(ArrayList(points)))
        }

        companion object {
            @JvmStatic fun builder() = Builder()
        }
    }

    /** A point of a stroke, with its time in milliseconds. */
    class Point private constructor(val x: Float, val y: Float, val timestamp: Long?) {
        companion object {
            @JvmStatic fun create(x: Float, y: Float, timestamp: Long) = Point(x, y, timestamp)
        }
    }

    /** Gathers the strokes; [isEmpty] stays true while nothing has been added since it was made. */
    class Builder internal constructor() {
        private val strokes = ArrayList<Stroke>()
        var isEmpty = true

        fun addStroke(stroke: Stroke): Builder = apply { strokes.add(stroke) }

        fun build(): Ink = Ink(Collections.unmodifiableList(ArrayList(strokes)))
    }

    companion object {
        @JvmStatic fun builder() = Builder()
    }
}

/** A model identifier: its language tag, and the tag's language, script and region. */
class DigitalInkRecognitionModelIdentifier private constructor(val languageTag: String) {
    private val locale: Locale = Locale.forLanguageTag(languageTag)
    val languageSubtag: String = locale.language
    val scriptSubtag: String? = locale.script.ifEmpty { null }
    val regionSubtag: String? = locale.country.ifEmpty { null }

    companion object {
        /** The identifiers of the models on offer, by language tag. */
        private val identifiers: Map<String, DigitalInkRecognitionModelIdentifier> = listOf(
            "en-US", "en-GB", "zh-Hani-CN", "ja", "ko",
            "zxx-Zsym-x-autodraw", "zxx-Zsye-x-emoji", "zxx-Zsym-x-shapes"
        ).associateWith { DigitalInkRecognitionModelIdentifier(it) }

        @JvmStatic fun fromLanguageTag(languageTag: String): DigitalInkRecognitionModelIdentifier? = identifiers[languageTag]

        @JvmStatic fun allModelIdentifiers(): Set<DigitalInkRecognitionModelIdentifier> = LinkedHashSet(identifiers.values)
    }
}

/** The model of one identifier; its model name is the identifier's language tag. */
class DigitalInkRecognitionModel private constructor(val modelIdentifier: DigitalInkRecognitionModelIdentifier) {
    val modelName: String = modelIdentifier.languageTag

    override fun equals(other: Any?) = other is DigitalInkRecognitionModel && other.modelIdentifier == modelIdentifier

    override fun hashCode() = modelIdentifier.hashCode()

    class Builder internal constructor(private val modelIdentifier: DigitalInkRecognitionModelIdentifier) {
        fun build() = DigitalInkRecognitionModel(modelIdentifier)
    }

    companion object {
        @JvmStatic fun builder(modelIdentifier: DigitalInkRecognitionModelIdentifier) = Builder(modelIdentifier)
    }
}

/** The recognizer options: the model. */
class DigitalInkRecognizerOptions private constructor(val model: DigitalInkRecognitionModel) {
    override fun equals(other: Any?) = other is DigitalInkRecognizerOptions && other.model == model

    override fun hashCode() = model.hashCode()

    class Builder internal constructor(private val model: DigitalInkRecognitionModel) {
        fun build() = DigitalInkRecognizerOptions(model)
    }

    companion object {
        @JvmStatic fun builder(model: DigitalInkRecognitionModel) = Builder(model)
    }
}

interface DigitalInkRecognizer : Closeable

object DigitalInkRecognition {
    /** Clients of equal options share one native recognizer. */
    @JvmStatic
    fun getClient(options: DigitalInkRecognizerOptions): DigitalInkRecognizer {
        val bundle = MlKitContext.getInstance().get(RecognizerBundle::class.java) as RecognizerBundle
        return DigitalInkRecognizerImpl(bundle.factory.get(options) as DigitalInkRecognizerJni, bundle.executorSelector.getExecutor(null))
    }
}

/** The candidates of one recognition, best first. */
class RecognitionResult(val candidates: List<RecognitionCandidate>)

/** A candidate text. */
class RecognitionCandidate(val text: String)

/** The recognition context: the text before the ink, and its builder's flags. */
class RecognitionContext(val preContext: String, val builder: Builder) {
    class Builder(val flags: Int)
}
