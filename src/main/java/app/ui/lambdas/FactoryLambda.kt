package app.ui.lambdas

import kotlin.jvm.internal.Lambda

// Returns the shared empty value for id 0, a new NewValueFactory otherwise.
class FactoryLambda(@JvmField val id: Int) : Lambda<Any?>(0), () -> Any? {
    /**
     * Only id 0 shares one instance. Every other id builds a new NewValueFactory on each call.
     */
    override fun invoke(): Any? {
        when (this.id) {
            0 -> return EmptyValue.INSTANCE
            else -> return NewValueFactory()
        }
    }

    companion object {
        @JvmField
        val DEFAULT_FACTORY = FactoryLambda(0)

        @JvmField
        val NEW_FACTORY = FactoryLambda(1)
    }
}
