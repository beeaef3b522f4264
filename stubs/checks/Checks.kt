// Stand-in for Dagger's Preconditions.checkNotNullFromProvides.
package checks

object ProvidedChecks {
    fun <T> requireNonNull(value: T?): T = value ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
}
