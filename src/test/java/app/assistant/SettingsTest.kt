package app.assistant

import android.net.Uri
import android.os.Looper
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.app.ActivityOptionsCompat
import app.shortcuts.TopicsRepository
import app.sync.PreferenceTracker
import app.sync.SyncGroup
import app.sync.SyncItem
import app.sync.SyncRepositoryImpl
import app.sync.TopicSyncer
import app.topic.store.LocalSyncStore
import common.DatabaseBuilders
import data.UserContentRepository
import datastore.PreferencesMigration
import datastore.PreferencesSerializer
import files.FileProducer
import handlers.DefaultHandler
import inject.SessionCollectorAction
import java.io.File
import json.JsonFormat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Instant
import notifications.Notifier
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sg.telletia.gesturego.app.core.database.NiaDatabase
import sg.telletia.gesturego.app.core.network.retrofit.RetrofitNetworkDataSource
import store.MigrationStep
import store.SingleProcessStore

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val scopes = ArrayList<CoroutineScope>()

    private fun viewModel(database: String): AssistantViewModel {
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO).also { scopes.add(it) }
        val initializers = listOf(MigrationStep(listOf(PreferencesMigration.INSTANCE), null))
        val preferences = LocalSyncStore(SingleProcessStore(FileProducer(app, 3), PreferencesSerializer(), initializers, DefaultHandler(0), scope))
        val db = DatabaseBuilders.create(app, NiaDatabase::class.java, database).build()
        val network = RetrofitNetworkDataSource(JsonFormat.DEFAULT, SessionCollectorAction { error("offline") })
        val tracker = PreferenceTracker(preferences) { }
        val content = UserContentRepository(SyncRepositoryImpl(preferences, db.newsResourceDao(), db.topicsDao(), network, Notifier(app)), tracker)
        return AssistantViewModel(tracker, content, TopicsRepository(TopicSyncer(db.topicsDao(), network), tracker))
    }

    /** Runs the main looper until [probe] answers, for the work that the view model and the stores do. */
    private fun <T : Any> await(probe: () -> T?): T {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            probe()?.let { return it }
            Thread.sleep(10)
        }
        error("timed out")
    }

    @After
    fun close() = scopes.forEach { it.cancel() }

    @Test
    fun backupRestoresIntoEmptyDatabase() {
        val source = viewModel("source.db")
        val call = SyncItem("1", "Call", "Call a contact", "Call a contact with gesture.", "CALL_PHONE", "")
        runBlocking {
            source.topicsStore.saveNewsResource(SyncGroup("g1", "Mum", "Call mum", "+6512345678", "aWNvbg==", Instant.parse("2024-01-02T03:04:05Z"), "CALL_PHONE", listOf(call), "Z2VzdHVyZQ=="))
            source.topicsStore.saveNewsResource(SyncGroup("g2", "Maps", "Open maps", "maps", "", Instant.parse("2024-02-03T04:05:06Z"), "OPEN_APP", emptyList(), null))
        }
        val file = Uri.fromFile(File(app.filesDir, "backup.json"))
        val asked = ArrayList<Any?>()
        val createDocument = object : ActivityResultLauncher<Any?>() {
            override fun launch(input: Any?, options: ActivityOptionsCompat?) {
                asked.add(input)
                SettingsClickHandler(source, app, 1)(file)
            }
            override fun unregister() {}
            override fun getContract(): ActivityResultContract<Any?, *> = error("not used")
        }
        WebViewBackHandler(0, source, createDocument).handleAction()
        await { File(file.path!!).takeIf { it.length() > 0 } }

        val target = viewModel("target.db")
        target.exportTopics(app, file, emptyList())
        val restored = await { runBlocking { (target.topicsStore as UserContentRepository).observeAll().first() }.takeIf { it.size == 2 } }
        assertEquals(runBlocking { (source.topicsStore as UserContentRepository).observeAll().first() }, restored)
        assertTrue(asked.single().toString().endsWith(".json"))
    }
}
