// Stands in for the Firebase components Provider (renamed V4.c_2).
package V4

fun interface c_2 {
    fun get(): Any?
}
