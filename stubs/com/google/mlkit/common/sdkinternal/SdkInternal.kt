// Stands in for ML Kit common's sdkinternal helpers: MlKitContext (the component runtime, with the
// digital-ink registrar's components), ExecutorSelector (the executor recognitions run on),
// MLTaskExecutor (the background worker and the lock of its instance), TaskQueue (runs each
// submitted task on the given executor, one at a time and in order) and LazyInstanceMap (creates
// the instance for a key once and keeps it).
package com.google.mlkit.common.sdkinternal

import android.content.Context
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.inject.Provider
import com.google.mlkit.common.model.RemoteModelManager
import com.google.mlkit.vision.digitalink.downloading.DigitalInkModelManager
import com.google.mlkit.vision.digitalink.downloading.ModelDownloader
import java.util.ArrayDeque
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import vision.digitalink.DownloadManagerFactory
import vision.digitalink.JniRecognizerFactory
import vision.digitalink.MetricsClient
import vision.digitalink.MetricsClientFactory
import vision.digitalink.ModelDownloaderFactory
import vision.digitalink.RecognizerBundle
import vision.digitalink.RecognizerBundleFactory
import vision.digitalink.RecognizerHandleFactory
import vision.digitalink.RecognizerRegistrarFactory

class MlKitContext private constructor() : ComponentContainer {
    @Volatile
    private var context: Context? = null
    private val instances = HashMap<Class<*>, Any>()

    private val factories: Map<Class<*>, ComponentFactory<*>> = mapOf(
        ModelDownloader::class.java to ModelDownloaderFactory.INSTANCE,
        DigitalInkModelManager::class.java to DownloadManagerFactory.INSTANCE,
        MetricsClient::class.java to MetricsClientFactory.INSTANCE,
        JniRecognizerFactory::class.java to RecognizerHandleFactory.INSTANCE,
        ExecutorSelector::class.java to ComponentFactory { ExecutorSelector() },
        RecognizerBundle::class.java to RecognizerBundleFactory.INSTANCE,
        RemoteModelManager::class.java to ComponentFactory {
            RemoteModelManager(setOf(RecognizerRegistrarFactory.INSTANCE.create(it) as RemoteModelManager.RemoteModelManagerRegistration))
        }
    )

    @Suppress("UNCHECKED_CAST")
    @Synchronized
    override fun <T> get(type: Class<T>): T? = when (type) {
        Context::class.java -> context
        MlKitContext::class.java -> this
        else -> instances.getOrPut(type) {
            checkNotNull(factories[type]) { "No component registered for $type" }.create(this)!!
        }
    } as T?

    override fun <T> getProvider(type: Class<T>): Provider<T?> = Provider { get(type) }

    companion object {
        private val instance = MlKitContext()

        /**
         * Returns the instance even before initializeIfNeeded, whose Context is then null; ML Kit
         * throws when it has not been initialized.
         */
        @JvmStatic
        fun getInstance(): MlKitContext = instance

        @JvmStatic
        fun initializeIfNeeded(context: Context): MlKitContext {
            if (instance.context == null) instance.context = context.applicationContext ?: context
            return instance
        }
    }
}

class ExecutorSelector {
    private val executor: Executor = Executors.newSingleThreadExecutor { Thread(it, "digital-ink").apply { isDaemon = true } }

    /** The given executor, or the one recognitions run on when none is given. */
    fun getExecutor(executor: Executor?): Executor = executor ?: this.executor
}

object MLTaskExecutor {
    @JvmField val lock = Any()

    private val worker: Executor = Executors.newSingleThreadExecutor()

    @JvmStatic fun workerThreadExecutor(): Executor = worker
}

class TaskQueue {
    private val queue = ArrayDeque<kotlin.Pair<Runnable, Executor>>()
    private var running = false

    fun submit(executor: Executor, task: Runnable) {
        synchronized(this) {
            queue.add(task to executor)
            if (running) return
            running = true
        }
        next()
    }

    private fun next() {
        val (task, executor) = synchronized(this) {
            queue.poll() ?: run { running = false; return }
        }
        executor.execute {
            try {
                task.run()
            } finally {
                next()
            }
        }
    }
}

abstract class LazyInstanceMap<K, V>(val kind: Int) {
    private val instances = HashMap<K, V>()

    protected abstract fun create(key: K): V

    @Synchronized
    fun get(key: K): V = instances.getOrPut(key) { create(key) }
}
