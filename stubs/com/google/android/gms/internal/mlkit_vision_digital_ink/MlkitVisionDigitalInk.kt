// Stands in for the renamed ML Kit digital-ink internals that the ink and vision files use: the
// immutable-list builder, the component option type, and the per-feature metrics logger and its
// options and cache holder.
// Stands in for the renamed protobuf-lite messages and builders of ML Kit's digital-ink metrics log
// (ink, result and model summaries, the sampled log and its event), Guava's Stopwatch, Ticker,
// Optional and a pair, as RecognitionMetricsLogger calls them.
@file:Suppress("ClassName", "unused")

package com.google.android.gms.internal.mlkit_vision_digital_ink

import app.feature.screens.InstanceCache
import java.util.Collections
import tasks.OptionalValue

/** ImmutableList.Builder: add, then build. */
class A1_2 {
    private val items = ArrayList<Any?>()

    fun c(item: Any?): A1_2 = apply { items.add(item) }

    @Suppress("UNCHECKED_CAST")
    fun <T> g(): List<T> = Collections.unmodifiableList(ArrayList(items)) as List<T>
}

/** A component option; carries nothing here. */
class X1_2

/** Options of a metrics logger: the feature name, whether it logs remotely, the event type. */
data class T9(val featureName: String, val enableFirelog: Boolean, val firelogEventType: Int)

/** The metrics logger of one feature; nothing is sent anywhere. e: its project id, if set; g: the name it resolves one from. */
class X9(val options: T9) {
    @JvmField val e: tasks.OptionalValue = p0_2.t
    @JvmField val g: String = options.featureName
}

/** Holds the logger cache. */
object ba {
    @JvmField
    var t: InstanceCache? = null
}

/** A message; the builder copies it before a write once it has been built. */
open class Msg : Cloneable {
    public override fun clone(): Any = super.clone()
}

/** GeneratedMessageLite.Builder: j() before each write, n() builds; the message is u. */
open class db(@JvmField var u: Msg) {
    private var built = false

    fun j() {
        if (built) {
            u = u.clone() as Msg
            built = false
        }
    }

    fun n(): Msg {
        built = true
        return u
    }
}

/** Ink summary: strokes and points. */
class f4_2 : Msg() {
    var strokes = 0
    var points = 0

    companion object {
        @JvmStatic fun y() = e4_2()
        @JvmStatic fun z(m: f4_2, count: Int) { m.strokes = count }
        @JvmStatic fun A(m: f4_2, count: Int) { m.points = count }
    }
}

class e4_2 : db(f4_2())

/** Result summary: candidates and their text length in code points. */
class h4_2 : Msg() {
    var candidates = 0
    var textLength = 0

    companion object {
        @JvmStatic fun y() = db(h4_2())
        @JvmStatic fun z(m: h4_2, count: Int) { m.candidates = count }
        @JvmStatic fun A(m: h4_2, length: Int) { m.textLength = length }
    }
}

/** One sampled recognition. */
class a4_2 : Msg() {
    var ink: f4_2? = null
    var result: h4_2? = null
    var latencyMillis = 0L

    companion object {
        @JvmStatic fun y() = db(a4_2())
        @JvmStatic fun z(m: a4_2, ink: f4_2) { m.ink = ink }
        @JvmStatic fun A(m: a4_2, result: h4_2) { m.result = result }
        @JvmStatic fun B(m: a4_2, latencyMillis: Long) { m.latencyMillis = latencyMillis }
    }
}

/** The sample: all recognitions counted and the sampled ones. */
class U3_2 : Msg() {
    var count = 0
    var logs: List<a4_2> = emptyList()

    companion object {
        @JvmStatic fun y() = db(U3_2())
        @JvmStatic fun A(m: U3_2, count: Int) { m.count = count }
        @JvmStatic fun z(m: U3_2, logs: Iterable<a4_2>) { m.logs = m.logs + logs }
    }
}

/** Which kind of model id the log carries. */
class d4_2 : Msg() {
    companion object {
        @JvmStatic fun z() = d4_2()
    }
}

/** Model info: its language tag. */
class c4_2 : Msg() {
    var language = ""

    companion object {
        @JvmStatic fun y() = db(c4_2())
        @JvmStatic fun z(m: c4_2, language: String) { m.language = language }
    }
}

/** Model file: id, file name and version. */
class Y3_2 : Msg() {
    var modelId = ""
    var fileName = ""
    var version = 0

    companion object {
        @JvmStatic fun y() = db(Y3_2())
        @JvmStatic fun z(m: Y3_2, modelId: String) { m.modelId = modelId }
        @JvmStatic fun A(m: Y3_2, fileName: String) { m.fileName = fileName }
        @JvmStatic fun B(m: Y3_2, version: Int) { m.version = version }
    }
}

/** Client info. */
class l4_2 : Msg()

/** The metrics log of one session and model. */
class m4_2 : Msg() {
    var clientInfo: l4_2? = null
    var modelIdCase: d4_2? = null
    var modelInfo: c4_2? = null
    var modelFile: Y3_2? = null
    var sample: U3_2? = null
    var timestampMillis = 0L

    companion object {
        /** The extension of the log event that carries this log. */
        @JvmField val zza = Any()

        @JvmStatic fun y() = V3_2()
        @JvmStatic fun A(m: m4_2, info: l4_2) { m.clientInfo = info }
        @JvmStatic fun C(m: m4_2, case: d4_2) { m.modelIdCase = case }
        @JvmStatic fun D(m: m4_2, info: c4_2) { m.modelInfo = info }
        @JvmStatic fun F(m: m4_2, sample: U3_2) { m.sample = sample }
        @JvmStatic fun G(m: m4_2) { m.sample = null }
        @JvmStatic fun H(m: m4_2, timestampMillis: Long) { m.timestampMillis = timestampMillis }
        @JvmStatic fun I(m: m4_2, file: Y3_2) { m.modelFile = file }
    }
}

class V3_2 : db(m4_2())

/** A log event: its type and extensions. */
class W5 : Msg() {
    var eventType = 0
    var extensions: Map<Any, Any?> = emptyMap()

    companion object {
        @JvmStatic fun z() = V5_2()
        @JvmStatic fun E(m: W5) { m.eventType = 1 }
    }
}

class V5_2 : db(W5()) {
    fun q(extension: Any, value: Any?) {
        j()
        (u as W5).extensions = (u as W5).extensions + (extension to value)
    }
}

/** The event to send, built from its builder. */
class Jg(val builder: V5_2) {
    val event: W5 get() = builder.n() as W5
}

/** Ticker: c() reads nanoseconds. */
class o0_2 {
    fun c(): Long = System.nanoTime()

    companion object {
        @JvmField val a = o0_2()
    }
}

/** Stopwatch: a its ticker, b running, c the start tick. */
class S0_2(@JvmField val a: o0_2) {
    @JvmField var b = false
    @JvmField var c = 0L

    companion object {
        @JvmStatic fun b(ticker: o0_2) = S0_2(ticker).apply { b = true; c = ticker.c() }
    }
}

/** Optional: c() present, a() its value. */
abstract class E0_2 : OptionalValue() {
    fun c(): Boolean = isPresent()
    fun a(): Any? = get()
}

/** Optional.absent(). */
class p0_2 private constructor() : E0_2() {
    override fun isPresent() = false
    override fun get(): Any? = throw IllegalStateException()

    companion object {
        @JvmField val t = p0_2()
    }
}

/** Optional.of(value). */
class I0_2(private val value: Any?) : E0_2() {
    override fun isPresent() = true
    override fun get(): Any? = value
}

/** A pair. */
class F0_2(@JvmField val t: Any?, @JvmField val u: Any?)
