package app.context

/**
 * Fold step for toString: the first element gets no separator, giving "a", then "a, b".
 */
internal object CommaJoiner : (String, ContextElement) -> String {
    override fun invoke(acc: String, element: ContextElement) : String =
        if (acc.isEmpty()) element.toString() else "$acc, $element"
}
