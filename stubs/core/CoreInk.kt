// Stands in for the Firebase components ComponentContainer.
package core

interface ComponentContainer {
    fun get(type: Class<*>): Any?

    fun getProvider(type: Class<*>): V4.c_2
}
