// Stands in for Compose's ComposableLambdaImpl and ComposableLambdaKt under their names in
// package composables.
package composables

open class ComposableLambda(key: Int, block: Any, tracked: Boolean) : h0.a_2(key, block, tracked)

object ComposableLambdaFactory {
    @JvmField val marker: Any = h0.b_2.a
}
