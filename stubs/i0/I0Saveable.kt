// Stands in for the runtime's SaveableStateHolder under its name i0.j_2.
package i0

/** Keeps nothing across destruction; each key's content is simply composed. */
open class j_2 {
    fun a(key: Any, content: Function2<Any?, Any?, Any?>, composer: Any?, changed: Int) {
        content.invoke(composer, 0)
    }
}
