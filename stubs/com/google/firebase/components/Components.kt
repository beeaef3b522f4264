// Stands in for Firebase components' ComponentContainer (the instances and providers a component is
// built from) and ComponentFactory (builds one component from the container).
package com.google.firebase.components

import com.google.firebase.inject.Provider

interface ComponentContainer {
    fun <T> get(type: Class<T>): T?

    fun <T> getProvider(type: Class<T>): Provider<T?>
}

fun interface ComponentFactory<T> {
    fun create(container: ComponentContainer): T
}
