package app.di

import kotlin.jvm.functions.Function1
import tasks.ResultListener

/**
 * Forwards every result, including null, unchanged to callback.
 */
class CallbackListener(val kind: Int, private val callback: Function1<Any?, Unit>) : ResultListener {
    override fun onResult(result: Any?) {
        callback(result)
    }
}
