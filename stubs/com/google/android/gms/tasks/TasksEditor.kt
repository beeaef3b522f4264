// Stands in for the Play services Task's success and failure listeners.
package com.google.android.gms.tasks

fun <T> Task<T>.addOnSuccessListener(listener: (T) -> Unit): Task<T> =
    addOnCompleteListener { if (it.exception == null) listener(it.result) }

fun <T> Task<T>.addOnFailureListener(listener: (Exception) -> Unit): Task<T> =
    addOnCompleteListener { task -> task.exception?.let(listener) }

internal fun <T> failedTask(error: Exception): Task<T> = Task<T>().apply { finish(null, error) }
