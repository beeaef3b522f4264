package app.feed.ui

import app.actions.Actions

/**
 * Parameterless callbacks sharing one class; [index] selects the behaviour.
 * All of them do nothing except [SEVEN], which returns the result of [Actions.buildDescriptor].
 */
class ZeroArgLambda private constructor(
    private val index: Int,
) : () -> Any? {
    override fun invoke(): Any? =
        when (index) {
            // Only index 7 builds a value; every other index returns Unit.
            7 -> Actions.buildDescriptor()
            else -> Unit
        }

    /**
     * The private constructor limits instances to these nine shared ones.
     */
    companion object {
        val ZERO = ZeroArgLambda(0)
        val ONE = ZeroArgLambda(1)
        val TWO = ZeroArgLambda(2)
        val THREE = ZeroArgLambda(3)
        val FOUR = ZeroArgLambda(4)
        val FIVE = ZeroArgLambda(5)
        val SIX = ZeroArgLambda(6)
        val SEVEN = ZeroArgLambda(7)
        val EIGHT = ZeroArgLambda(8)
    }
}
