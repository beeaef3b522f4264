// Stands in for androidx.lifecycle's DefaultLifecycleObserver under its name f_2, whose b is onResume.
package androidx.lifecycle

interface f_2 : DefaultLifecycleObserver {
    fun b(owner: LifecycleOwner)

    override fun onResume(owner: LifecycleOwner) = b(owner)
}
