// Stands in for ML Kit's metrics logger cache (a LazyInstanceMap of loggers by their options).
package app.feature.screens

import com.google.android.gms.internal.mlkit_vision_digital_ink.T9
import com.google.android.gms.internal.mlkit_vision_digital_ink.X9
import factory.AbstractFactory

class InstanceCache(kind: Int) : AbstractFactory(kind) {
    override fun create(key: Any): Any = X9(key as T9)
}
