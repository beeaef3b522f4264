// Stand-in for Play services' OnSuccessListener.
package tasks

fun interface ResultListener {
    fun onResult(result: Any?)
}
