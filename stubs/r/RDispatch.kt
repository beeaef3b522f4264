// Stands in for androidx.collection's ScatterSet and MutableScatterSet under their names in r.
@file:Suppress("ClassName")

package r

/** ScatterSet: [a] the metadata words (one byte a slot; empty at first), [b] the elements. */
open class Y_2 {
    @JvmField var a: LongArray = longArrayOf(-0x7f7f7f7f7f7f7f01L)
    @JvmField var b: Array<Any?> = arrayOfNulls(0)
    val elements: Array<Any?> get() = b
    val metadata: LongArray get() = a
}

class L_2 : Y_2()
