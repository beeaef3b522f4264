// Stands in for ComposableLambdaImpl and its factory under their names in composables, as the
// decompiled Java builds them.

package composables

open class ComposableLambda(key: Int, block: Any, tracked: Boolean) : h0.a_2(key, block, tracked)

object ComposableLambdaFactory {
    /** Nothing to set up before composable lambdas are made. */
    @JvmField val marker: Any = h0.b_2.a
}
