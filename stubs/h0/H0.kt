// Stands in for androidx.compose.runtime.internal's composable lambdas (ComposableLambdaImpl and
// its factories): the block runs with the composer and flags it is invoked with.
@file:Suppress("unused", "UNCHECKED_CAST")

package h0

open class a_2(@JvmField val key: Int, @JvmField val block: Any, @JvmField val tracked: Boolean) :
    Function2<Any?, Any?, Any?>, Function3<Any?, Any?, Any?, Any?>, Function4<Any?, Any?, Any?, Any?, Any?>,
    Function5<Any?, Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? = (block as Function2<Any?, Any?, Any?>).invoke(p1, p2)
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? =
        (block as Function3<Any?, Any?, Any?, Any?>).invoke(p1, p2, p3)
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? =
        (block as Function4<Any?, Any?, Any?, Any?, Any?>).invoke(p1, p2, p3, p4)
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?): Any? =
        (block as Function5<Any?, Any?, Any?, Any?, Any?, Any?>).invoke(p1, p2, p3, p4, p5)
}

object b_2 {
    /** Nothing to set up before composable lambdas are made. */
    @JvmField val a: Any = Unit

    /** composableLambda(composer, key, block). */
    @JvmStatic fun b(composer: Any?, key: Int, block: Any): a_2 = a_2(key, block, true)

    /** rememberComposableLambda(key, block, composer). */
    @JvmStatic fun c(key: Int, block: Any, composer: Any?): a_2 = a_2(key, block, true)
}
