package app.context

/**
 * With allSatisfy, a context passes only when none of its elements is a DeferredElement.
 */
internal object NotDeferredPredicate : (ContextElement) -> Boolean {
    override fun invoke(element: ContextElement): Boolean = element !is DeferredElement
}
