// Stands in for ML Kit's component runtime (MlKitContext over the Firebase ComponentRuntime) with the
// digital-ink registrar's components, and for the recognizer options (the executor recognitions run
// on).
package common

import android.content.Context
import components.ComponentFactory
import core.ComponentContainer
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import registration.ComponentRegistration
import vision.digitalink.DownloadManagerFactory
import vision.digitalink.JniRecognizerFactory
import vision.digitalink.MetricsClient
import vision.digitalink.MetricsClientFactory
import vision.digitalink.ModelDownloaderFactory
import vision.digitalink.RecognizerBundle
import vision.digitalink.RecognizerBundleFactory
import vision.digitalink.RecognizerHandleFactory
import vision.digitalink.RecognizerRegistrarFactory

class ComponentRuntime private constructor() : ComponentContainer {
    @Volatile
    private var context: Context? = null
    private val instances = HashMap<Class<*>, Any>()

    private val factories: Map<Class<*>, ComponentFactory> = mapOf(
        com.google.mlkit.vision.digitalink.downloading.b_2::class.java to ModelDownloaderFactory.INSTANCE,
        com.google.mlkit.vision.digitalink.downloading.c_2::class.java to DownloadManagerFactory.INSTANCE,
        MetricsClient::class.java to MetricsClientFactory.INSTANCE,
        JniRecognizerFactory::class.java to RecognizerHandleFactory.INSTANCE,
        RecognizerOptions::class.java to ComponentFactory { RecognizerOptions() },
        RecognizerBundle::class.java to RecognizerBundleFactory.INSTANCE,
        J5.e_2::class.java to ComponentFactory {
            J5.e_2(setOf(RecognizerRegistrarFactory.INSTANCE.create(it) as ComponentRegistration))
        }
    )

    @Synchronized
    override fun get(type: Class<*>): Any? = when (type) {
        Context::class.java -> context
        ComponentRuntime::class.java -> this
        else -> instances.getOrPut(type) {
            checkNotNull(factories[type]) { "No component registered for $type" }.create(this)
        }
    }

    override fun getProvider(type: Class<*>): V4.c_2 = V4.c_2 { get(type) }

    fun a(type: Class<*>): Any? = get(type)

    companion object {
        private val instance = ComponentRuntime()

        @JvmStatic
        fun getInstance(): ComponentRuntime = instance

        @JvmStatic
        fun c(): ComponentRuntime = instance

        @JvmStatic
        fun initializeIfNeeded(context: Context) {
            if (instance.context == null) instance.context = context.applicationContext ?: context
        }
    }
}

class RecognizerOptions {
    val executor: Executor = Executors.newSingleThreadExecutor { Thread(it, "digital-ink").apply { isDaemon = true } }
}
