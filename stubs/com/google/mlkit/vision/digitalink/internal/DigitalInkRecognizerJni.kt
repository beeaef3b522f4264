// Stands in for ML Kit's native digital-ink recognizer. It reads each stroke coarsely by its shape:
// a closed loop is "o", a short mark ".", any other stroke goes by the run of its main directions
// ("l" straight down, "v", "z", ...); a drawing reads as its strokes' readings in order.
package com.google.mlkit.vision.digitalink.internal

import com.google.mlkit.common.sdkinternal.TaskQueue
import com.google.mlkit.vision.digitalink.DigitalInkRecognizerOptions
import com.google.mlkit.vision.digitalink.Ink
import com.google.mlkit.vision.digitalink.RecognitionCandidate
import com.google.mlkit.vision.digitalink.RecognitionResult
import com.google.mlkit.vision.digitalink.downloading.DigitalInkModelManager
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.PI
import kotlin.math.atan2
import kotlin.math.hypot
import kotlin.math.max
import kotlin.math.min
import vision.digitalink.MetricsClient

class DigitalInkRecognizerJni(
    val options: DigitalInkRecognizerOptions,
    val modelManager: DigitalInkModelManager,
    val metricsClient: MetricsClient
) {
    /** The queue recognitions run on. */
    @JvmField val taskQueue = TaskQueue()

    /** How many clients hold this recognizer. */
    @JvmField val refCount = AtomicInteger()

    fun recognize(ink: Ink): RecognitionResult {
        val text = ink.strokes.joinToString("") { read(it.points) }
        return RecognitionResult(if (text.isEmpty()) emptyList() else listOf(RecognitionCandidate(text)))
    }

    private fun read(points: List<Ink.Point>): String {
        if (points.isEmpty()) return ""
        val width = points.maxOf { it.x } - points.minOf { it.x }
        val height = points.maxOf { it.y } - points.minOf { it.y }
        val size = max(width, height)
        if (size < 8f) return "."
        var length = 0f
        for (i in 1 until points.size) length += distance(points[i - 1], points[i])
        if (distance(points.first(), points.last()) < size / 4 && min(width, height) > size / 3 && length > 2.5f * size) {
            return "o"
        }
        // Steps of at least a fifth of the size, each rounded to one of eight compass points, with
        // repeats merged.
        val directions = ArrayList<String>()
        var anchor = points.first()
        for (point in points) {
            if (distance(anchor, point) < size / 5) continue
            val angle = atan2(point.y - anchor.y, point.x - anchor.x)
            val direction = COMPASS[Math.floorMod(Math.round(angle / (PI / 4)).toInt(), 8)]
            if (directions.lastOrNull() != direction) directions.add(direction)
            anchor = point
        }
        return LETTERS[directions.joinToString(" ")] ?: directions.joinToString("") { it.lowercase() }
    }

    private fun distance(from: Ink.Point, to: Ink.Point): Float = hypot(to.x - from.x, to.y - from.y)

    private companion object {
        // Screen y grows downward, so a positive angle points south.
        val COMPASS = arrayOf("E", "SE", "S", "SW", "W", "NW", "N", "NE")
        val LETTERS = mapOf(
            "S" to "l", "N" to "l", "E" to "-", "W" to "-", "SW" to "/", "NE" to "/", "SE" to "\\",
            "NW" to "\\", "SE NE" to "v", "NE SE" to "^", "S E" to "L", "E SW E" to "z",
            "SE NE SE NE" to "w"
        )
    }
}
