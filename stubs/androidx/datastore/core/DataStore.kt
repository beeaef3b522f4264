// Stands in for androidx.datastore's core (DataStore, SingleProcessDataStore, Serializer,
// DataMigration, CorruptionException and CorruptionHandler, InitializerApi and the
// DataMigrationInitializer's init task): one value kept in one file, read on first use and
// rewritten whole, through a temporary file, on each update.
package androidx.datastore.core

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

interface DataStore<T> {
    val data: Flow<T>
    suspend fun updateData(transform: suspend (T) -> T): T
}

interface Serializer<T> {
    val defaultValue: T
    suspend fun readFrom(input: InputStream): T
    suspend fun writeTo(t: T, output: OutputStream)
}

interface DataMigration<T> {
    suspend fun shouldMigrate(currentData: T): Boolean
    suspend fun migrate(currentData: T): T
    suspend fun cleanUp()
}

class CorruptionException(message: String, cause: Throwable? = null) : IOException(message, cause)

interface CorruptionHandler<out T> {
    suspend fun handleCorruption(ex: CorruptionException): T
}

/** What an init task may do before the store serves its first value. */
interface InitializerApi<T> {
    suspend fun updateData(transform: suspend (T) -> T): T
}

/** DataMigrationInitializer's init task: runs the data migrations once, as the store opens. */
class DataMigrationInitializer<T>(private val migrations: List<DataMigration<T>>, continuation: Continuation<*>?) : suspend (InitializerApi<T>) -> Unit {
    override suspend fun invoke(api: InitializerApi<T>) {
        api.updateData { data ->
            var current = data
            for (migration in migrations) {
                if (migration.shouldMigrate(current)) current = migration.migrate(current)
            }
            current
        }
        // Every migration is cleaned up, even one whose shouldMigrate was false, and a throwing
        // cleanUp stops the rest. DataStore cleans up only the migrations that ran, and runs each
        // of them before it rethrows a failure.
        migrations.forEach { it.cleanUp() }
    }
}

class SingleProcessDataStore<T>(
    private val produceFile: () -> File,
    private val serializer: Serializer<T>,
    private val initTasks: List<suspend (InitializerApi<T>) -> Unit>,
    private val corruptionHandler: CorruptionHandler<T>,
    private val scope: CoroutineScope,
) : DataStore<T> {
    private val file by lazy { produceFile() }
    private val mutex = Mutex()
    private val state = MutableStateFlow<Holder<T>?>(null)

    private class Holder<T>(val value: T)

    override val data: Flow<T> = flow {
        opened()
        emitAll(state.filterNotNull().map { it.value })
    }

    private suspend fun opened(): T = mutex.withLock { current() }

    private suspend fun current(): T {
        state.value?.let { return it.value }
        var value = read()
        state.value = Holder(value)
        val api = object : InitializerApi<T> {
            // DataStore throws once initialization is complete, but nothing here stops a call to
            // this api after the init tasks have run.
            override suspend fun updateData(transform: suspend (T) -> T): T {
                val next = transform(value)
                if (next != value) write(next)
                value = next
                state.value = Holder(next)
                return next
            }
        }
        initTasks.forEach { it(api) }
        return value
    }

    override suspend fun updateData(transform: suspend (T) -> T): T = mutex.withLock {
        val old = current()
        val next = transform(old)
        if (next != old) {
            write(next)
            state.value = Holder(next)
        }
        next
    }

    private suspend fun read(): T = withContext(scope.coroutineContext.minusKey(Job)) {
        if (!file.exists()) return@withContext serializer.defaultValue
        try {
            file.inputStream().use { serializer.readFrom(it) }
        } catch (e: CorruptionException) {
            corruptionHandler.handleCorruption(e).also { write(it) }
        }
    }

    private suspend fun write(value: T) = withContext(scope.coroutineContext.minusKey(Job)) {
        file.parentFile?.mkdirs()
        val scratch = File(file.path + ".tmp")
        FileOutputStream(scratch).use {
            serializer.writeTo(value, it)
            it.fd.sync()
        }
        if (!scratch.renameTo(file)) throw IOException("Unable to rename $scratch to $file")
    }
}
