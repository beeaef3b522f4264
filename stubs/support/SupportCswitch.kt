// Stands in for Compose's composite key hash and applier check under the name
// support.ComposeChecks (the same as X3.n5_2).
package support

object ComposeChecks {
    @JvmStatic fun currentKeyHash(composer: Any?): Int = X3.n5_2.m(composer)
    @JvmStatic fun invalidApplier(): Unit = X3.n5_2.o()
}
