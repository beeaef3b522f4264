/*
 * Checks that SyncWorker, made by the application's worker factory and aimed at a local
 * BackendServer, stores the server's topics in server order and returns Retry once that server is
 * stopped. Each test gets a new worker from worker(), which points the backend URL property at the
 * server before the factory builds it. A saved item that points at a synced topic must leave the
 * topic's stored name as it was.
 */
package sg.telletia.gesturego.app.sync

import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.sync.SyncGroup
import app.sync.SyncItem
import backend.BackendServer
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Instant
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sg.telletia.gesturego.app.NiaApplication
import sg.telletia.gesturego.app.sync.workers.SyncWorker
import testing.repository

@RunWith(RobolectricTestRunner::class)
class SyncWorkerTest {
    /**
     * Serves two topics, ids 1 and 3 named Call and URL. JUnit makes one instance per test, so
     * each test starts its own server, and stop() ends it after the test.
     */
    private val server = BackendServer(
        Json.parseToJsonElement(
            """[{"id":"1","name":"Call","shortDescription":"Call a contact","longDescription":"","url":"CALL_PHONE","imageUrl":""},
               {"id":"3","name":"URL","shortDescription":"Open a web page","longDescription":"","url":"OPEN_URL","imageUrl":""}]""",
        ) as JsonArray,
    ).start()

    @After
    fun stop() = server.stop()

    private fun worker(): SyncWorker {
        // Set before createWorker runs, so the property already holds this test's server address
        // when the worker is built.
        System.setProperty("gesturego.backend.url", server.baseUrl)
        val app = RuntimeEnvironment.getApplication() as NiaApplication
        val executor = Executors.newSingleThreadExecutor()
        // Random id, no input data and no tags, with run attempt and generation 0. The progress
        // and foreground updaters throw, so any progress or foreground call fails the test.
        val params = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
            executor, WorkManagerTaskExecutor(executor), app.workerFactory, ProgressUpdater { _, _, _ -> error("no progress") }, ForegroundUpdater { _, _, _ -> error("no foreground") },
        )
        // The cast throws ClassCastException if the factory answers this class name with anything
        // other than a SyncWorker.
        return app.workerFactory.createWorker(app, SyncWorker::class.java.name, params) as SyncWorker
    }

    @Test
    fun syncStoresTheServersTopics() = runBlocking {
        val worker = worker()
        assertTrue(worker.doWork() is ListenableWorker.Result.Success)
        // The order Call then URL is the order of the server's array.
        assertEquals(listOf("Call", "URL"), worker.topicSyncPerformer.getTopics().first().map { it.name })
    }

    @Test
    fun savingAnItemTaggedWithASyncedTopicKeepsTheTopicsName() = runBlocking {
        val worker = worker()
        worker.doWork()
        // Its one SyncItem has id "1", the synced Call topic, and every other field is empty.
        val item = SyncGroup("g1", "Mum", "", "+6512345678", "", Instant.parse("2024-01-02T03:04:05Z"), "CALL_PHONE", listOf(SyncItem("1", "", "", "", "", "")), null)
        repository().saveNewsResource(item)
        // After the save, the names must still be Call and URL, not the item's empty texts.
        assertEquals(listOf("Call", "URL"), worker.topicSyncPerformer.getTopics().first().map { it.name })
    }

    @Test
    fun syncAnswersRetryWhenTheServerIsDown() {
        val worker = worker()
        // Stopped before doWork so the request cannot connect. The @After stop() then runs on a
        // server that is already stopped.
        server.stop()
        assertTrue(worker.doWork() is ListenableWorker.Result.Retry)
    }
}
