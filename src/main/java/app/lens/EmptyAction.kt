package app.lens

// No-op action
object EmptyAction : () -> Unit {
    /**
     * Does nothing, for callers that need an action but have none to run.
     */
    override fun invoke() : Unit = Unit
}
