// Stands in for the values FactoryLambda gives under their names in app.ui.lambdas.
@file:Suppress("ClassName")

package app.ui.lambdas

/** The value a factory gives when nothing is made. */
class EmptyValue private constructor() {
    companion object {
        @JvmField val INSTANCE = EmptyValue()
    }
}

/** A new value, each time it is asked for. */
class NewValueFactory
