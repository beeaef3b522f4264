// Stands in for emoji2's flatbuffer Utf8 (its shared DEFAULT instance) and Utf8Safe.

package androidx.emoji2.text.flatbuffer

abstract class Utf8 {
    companion object {
        /** The shared instance, made by the first table that needs it. */
        @JvmField var DEFAULT: Utf8? = null
    }
}

class Utf8Safe : Utf8()
