package app.context

public class CombinedContext internal constructor(
    private val left: Modifier,
    private val right: Modifier
) : Modifier {
    override fun allSatisfy(predicate: (ContextElement) -> Boolean): Boolean =
        left.allSatisfy(predicate) && right.allSatisfy(predicate)

    /**
     * Left is folded before right, so toString lists elements in that order.
     */
    override fun <R> fold(context: R, function: (R, ContextElement) -> R): R {
        val a = left.fold(context, function)
        val b = right.fold(a, function)
        return b
    }

    override fun equals(other: Any?): Boolean {
        val ok = other is CombinedContext &&
                other.left == left &&
                other.right == right
        return ok
    }

    /**
     * Swapping left and right changes the hash, matching equals, which is order-sensitive too.
     */
    override fun hashCode(): Int = left.hashCode() + 31 * right.hashCode()

    override fun toString(): String =
        "[" + fold("", CommaJoiner) + "]"
}
