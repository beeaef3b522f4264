/*
 * Joins two modifiers into one, and every query and fold visits the left modifier before the right
 * one. Equality, hashing and the bracketed, comma-separated text form all come from the two
 * halves.
 */
package app.context

import androidx.compose.ui.Modifier
import androidx.compose.ui.Modifier.Element

public class CombinedContext internal constructor(
    private val left: Modifier,
    private val right: Modifier
) : Modifier {
    override fun all(predicate: (Element) -> Boolean): Boolean =
        left.all(predicate) && right.all(predicate)

    override fun <R> foldIn(context: R, function: (R, Element) -> R): R {
        // The left fold's result becomes the starting value for the right fold, so elements keep
        // their chain order.
        return right.foldIn(left.foldIn(context, function), function)
    }

    override fun equals(other: Any?): Boolean {
        return other is CombinedContext &&
                other.left == left &&
                other.right == right
    }

    override fun hashCode(): Int = left.hashCode() + 31 * right.hashCode()

    override fun toString(): String =
        "[" + foldIn("", CommaJoiner) + "]"
}
