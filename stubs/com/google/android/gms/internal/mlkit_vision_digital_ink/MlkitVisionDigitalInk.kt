// Stands in for ML Kit digital ink's internals that the ink and vision files use: the component
// option type, the per-feature metrics logger, its options, its cache and the task that sends one
// event, and the project-id lookup.
// Stands in for the protobuf-lite messages and builders of ML Kit's digital-ink metrics log (ink,
// result and model summaries, the sampled log and its event), and for Guava's Stopwatch, Ticker,
// Optional and a pair, as RecognitionMetricsLogger calls them.
@file:Suppress("unused")

package com.google.android.gms.internal.mlkit_vision_digital_ink

import android.util.Log
import com.google.mlkit.common.sdkinternal.LazyInstanceMap

/** A component option; carries nothing here. */
class ComponentOption

/** Options of a metrics logger: the feature name, whether it logs remotely, the event type. */
data class LoggerOptions(val featureName: String, val enableFirelog: Boolean, val firelogEventType: Int)

/** The metrics logger of one feature; nothing is sent anywhere. */
class MetricsLogger(val options: LoggerOptions) {
    /** Its project id, if set. */
    @JvmField val projectId: Optional = Absent.INSTANCE

    /** The name a project id is resolved from. */
    @JvmField val featureName: String = options.featureName
}

/** The loggers by their options, each made once. */
class MetricsLoggerCache(kind: Int) : LazyInstanceMap<LoggerOptions, MetricsLogger>(kind) {
    override fun create(key: LoggerOptions): MetricsLogger = MetricsLogger(key)
}

/** Holds the logger cache. */
object MetricsLoggerCacheHolder {
    @JvmField
    var cache: MetricsLoggerCache? = null
}

/**
 * The Firebase project-id lookup of the metrics logger: with no Firebase project, the logger's
 * feature name stands as the id.
 */
object ProjectIdResolver {
    fun resolve(featureName: String): String = featureName
}

/**
 * Sends one metrics event through the Firelog transport: with no transport, it writes the event to
 * the debug log.
 */
class SendLogEventTask(val client: MetricsLogger, val event: LogEventBean, val sessionId: Int, val projectId: String) : Runnable {
    override fun run() {
        Log.d("RecognitionMetrics", "${client.options.featureName} $projectId session $sessionId: ${event.event.extensions.size} logs")
    }
}

/** A message; the builder copies it before a write once it has been built. */
open class Message : Cloneable {
    public override fun clone(): Any = super.clone()
}

/** A message builder: copyOnWrite() before each write, build() builds; the message is [instance]. */
open class MessageBuilder(@JvmField var instance: Message) {
    private var built = false

    fun copyOnWrite() {
        if (built) {
            instance = instance.clone() as Message
            built = false
        }
    }

    fun build(): Message {
        built = true
        return instance
    }
}

/** Ink summary: strokes and points. */
class InkSummary : Message() {
    var strokes = 0
    var points = 0

    companion object {
        @JvmStatic fun newBuilder() = InkSummaryBuilder()
        @JvmStatic fun setStrokeCount(m: InkSummary, count: Int) { m.strokes = count }
        @JvmStatic fun setPointCount(m: InkSummary, count: Int) { m.points = count }
    }
}

class InkSummaryBuilder : MessageBuilder(InkSummary())

/** Result summary: candidates and their text length in code points. */
class ResultSummary : Message() {
    var candidates = 0
    var textLength = 0

    companion object {
        @JvmStatic fun newBuilder() = MessageBuilder(ResultSummary())
        @JvmStatic fun setCandidateCount(m: ResultSummary, count: Int) { m.candidates = count }
        @JvmStatic fun setTextLength(m: ResultSummary, length: Int) { m.textLength = length }
    }
}

/** One sampled recognition. */
class SingleResultLog : Message() {
    var ink: InkSummary? = null
    var result: ResultSummary? = null
    var latencyMillis = 0L

    companion object {
        @JvmStatic fun newBuilder() = MessageBuilder(SingleResultLog())
        @JvmStatic fun setInk(m: SingleResultLog, ink: InkSummary) { m.ink = ink }
        @JvmStatic fun setResult(m: SingleResultLog, result: ResultSummary) { m.result = result }
        @JvmStatic fun setLatencyMillis(m: SingleResultLog, latencyMillis: Long) { m.latencyMillis = latencyMillis }
    }
}

/** The sample: all recognitions counted and the sampled ones. */
class LogSample : Message() {
    var count = 0
    var logs: List<SingleResultLog> = emptyList()

    companion object {
        @JvmStatic fun newBuilder() = MessageBuilder(LogSample())
        @JvmStatic fun setCount(m: LogSample, count: Int) { m.count = count }
        @JvmStatic fun addAllLogs(m: LogSample, logs: Iterable<SingleResultLog>) { m.logs = m.logs + logs }
    }
}

/** Which kind of model id the log carries. */
class ModelIdType : Message() {
    companion object {
        @JvmStatic fun create() = ModelIdType()
    }
}

/** Model info: its language tag. */
class ModelInfo : Message() {
    var language = ""

    companion object {
        @JvmStatic fun newBuilder() = MessageBuilder(ModelInfo())
        @JvmStatic fun setLanguage(m: ModelInfo, language: String) { m.language = language }
    }
}

/** Model file: id, file name and version. */
class ModelFileInfo : Message() {
    var modelId = ""
    var fileName = ""
    var version = 0

    companion object {
        @JvmStatic fun newBuilder() = MessageBuilder(ModelFileInfo())
        @JvmStatic fun setModelId(m: ModelFileInfo, modelId: String) { m.modelId = modelId }
        @JvmStatic fun setFileName(m: ModelFileInfo, fileName: String) { m.fileName = fileName }
        @JvmStatic fun setVersion(m: ModelFileInfo, version: Int) { m.version = version }
    }
}

/** Client info. */
class ClientInfo : Message()

/** The metrics log of one session and model. */
class MetricsLog : Message() {
    var clientInfo: ClientInfo? = null
    var modelIdType: ModelIdType? = null
    var modelInfo: ModelInfo? = null
    var modelFile: ModelFileInfo? = null
    var sample: LogSample? = null
    var timestampMillis = 0L

    companion object {
        /** The extension of the log event that carries this log. */
        @JvmField val EXTENSION = Any()

        @JvmStatic fun newBuilder() = MetricsLogBuilder()
        @JvmStatic fun setClientInfo(m: MetricsLog, info: ClientInfo) { m.clientInfo = info }
        @JvmStatic fun setModelIdType(m: MetricsLog, type: ModelIdType) { m.modelIdType = type }
        @JvmStatic fun setModelInfo(m: MetricsLog, info: ModelInfo) { m.modelInfo = info }
        @JvmStatic fun setSample(m: MetricsLog, sample: LogSample) { m.sample = sample }
        @JvmStatic fun clearSample(m: MetricsLog) { m.sample = null }
        @JvmStatic fun setTimestampMillis(m: MetricsLog, timestampMillis: Long) { m.timestampMillis = timestampMillis }
        @JvmStatic fun setModelFile(m: MetricsLog, file: ModelFileInfo) { m.modelFile = file }
    }
}

class MetricsLogBuilder : MessageBuilder(MetricsLog())

/** A log event: its type and extensions. */
class LogEvent : Message() {
    var eventType = 0
    var extensions: Map<Any, Any?> = emptyMap()

    companion object {
        @JvmStatic fun newBuilder() = LogEventBuilder()

        /** Sets the event type of a recognition metrics event (1). */
        @JvmStatic fun setRecognitionEventType(m: LogEvent) { m.eventType = 1 }
    }
}

class LogEventBuilder : MessageBuilder(LogEvent()) {
    fun setExtension(extension: Any, value: Any?) {
        copyOnWrite()
        (instance as LogEvent).extensions = (instance as LogEvent).extensions + (extension to value)
    }
}

/** The event to send, built from its builder. */
class LogEventBean(val builder: LogEventBuilder) {
    val event: LogEvent get() = builder.build() as LogEvent
}

/** Ticker: read() gives nanoseconds. */
class Ticker {
    fun read(): Long = System.nanoTime()

    companion object {
        @JvmField val SYSTEM = Ticker()
    }
}

/** Stopwatch: its ticker, whether it runs, and the start tick. */
class Stopwatch(@JvmField val ticker: Ticker) {
    @JvmField var isRunning = false
    @JvmField var startTick = 0L

    companion object {
        @JvmStatic fun createStarted(ticker: Ticker) = Stopwatch(ticker).apply { isRunning = true; startTick = ticker.read() }
    }
}

/** An optional value. */
abstract class Optional {
    abstract fun isPresent(): Boolean
    abstract fun get(): Any?
}

/** Optional.absent(). */
class Absent private constructor() : Optional() {
    override fun isPresent() = false
    override fun get(): Any? = throw IllegalStateException()

    companion object {
        @JvmField val INSTANCE = Absent()
    }
}

/** Optional.of(value). */
class Present(private val value: Any?) : Optional() {
    override fun isPresent() = true
    override fun get(): Any? = value
}

/** A pair. */
class Pair(@JvmField val first: Any?, @JvmField val second: Any?)
