package app.tasks

import android.util.Log

/** A failed Play services task: kind 22 is a Places lookup, logged. */
class TaskFailureListener(private val kind: Int) : (Exception) -> Unit {
    override fun invoke(error: Exception) {
        Log.e("PlacesSearch", "Place lookup failed", error)
    }
}
