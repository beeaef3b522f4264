// Stands in for Firebase components' Provider: hands out an instance on request.
package com.google.firebase.inject

fun interface Provider<T> {
    fun get(): T
}
