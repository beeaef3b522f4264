package component

/** A composable lambda that runs the content it wraps with the composer and flags it is given. */
class ContentLambda(val kind: Int, val content: Function2<Any?, Any?, Any?>) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? = content.invoke(composer, changed)
}
