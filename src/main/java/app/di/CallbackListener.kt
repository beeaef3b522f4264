/*
 * Adapts a one-argument Kotlin function into a Play services success listener, passing each result
 * straight through.
 */
package app.di

import kotlin.jvm.functions.Function1
import com.google.android.gms.tasks.OnSuccessListener

class CallbackListener(val kind: Int, private val callback: Function1<Any?, Unit>) : OnSuccessListener<Any?> {
    override fun onSuccess(result: Any?) {
        callback(result)
    }
}
