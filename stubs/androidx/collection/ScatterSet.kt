// Stands in for androidx.collection's ScatterSet and MutableScatterSet (collection 1.4; the
// collection 1.1.0 on the class path has neither). Callers read the fields metadata (the control
// words, one byte a slot; empty at first) and elements, which the library keeps internal to Kotlin
// callers outside it.

package androidx.collection

open class ScatterSet<E> {
    @JvmField var metadata: LongArray = longArrayOf(-0x7f7f7f7f7f7f7f01L)
    @JvmField var elements: Array<Any?> = arrayOfNulls(0)
}

class MutableScatterSet<E> : ScatterSet<E>()
