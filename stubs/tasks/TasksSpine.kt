// Stand-in for Play services' OnSuccessListener under its name tasks.ResultListener: onResult is onSuccess.
package tasks

fun interface ResultListener : com.google.android.gms.tasks.OnSuccessListener<Any?> {
    fun onResult(result: Any?)

    override fun onSuccess(result: Any?) = onResult(result)
}
