// Stands in for androidx.compose.runtime.internal's composable lambdas (ComposableLambda,
// ComposableLambdaImpl and their factories): the block runs with the composer and flags it is invoked with.
@file:Suppress("unused", "UNCHECKED_CAST")

package androidx.compose.runtime.internal

/** A composable lambda of up to three parameters besides the composer and changed flags. */
interface ComposableLambda :
    Function2<Any?, Any?, Any?>, Function3<Any?, Any?, Any?, Any?>, Function4<Any?, Any?, Any?, Any?, Any?>,
    Function5<Any?, Any?, Any?, Any?, Any?, Any?>

open class ComposableLambdaImpl(@JvmField val key: Int, @JvmField val block: Any, @JvmField val tracked: Boolean) : ComposableLambda {
    override fun invoke(p1: Any?, p2: Any?): Any? = (block as Function2<Any?, Any?, Any?>).invoke(p1, p2)
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? =
        (block as Function3<Any?, Any?, Any?, Any?>).invoke(p1, p2, p3)
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? =
        (block as Function4<Any?, Any?, Any?, Any?, Any?>).invoke(p1, p2, p3, p4)
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?): Any? =
        (block as Function5<Any?, Any?, Any?, Any?, Any?, Any?>).invoke(p1, p2, p3, p4, p5)
}

/** Read before composable lambdas are made, so that this file's class is set up first; there is nothing to set up. */
@JvmField val initMarker: Any = Unit

/** composableLambda(composer, key, block). */
fun composableLambda(composer: Any?, key: Int, block: Any): ComposableLambdaImpl = ComposableLambdaImpl(key, block, true)

/** rememberComposableLambda(key, block, composer). */
fun rememberComposableLambda(key: Int, block: Any, composer: Any?): ComposableLambdaImpl = ComposableLambdaImpl(key, block, true)
