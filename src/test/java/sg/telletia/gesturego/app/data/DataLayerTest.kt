/*
 * Builds the data layer by hand instead of through the app's component: a named database, a
 * DataStore-backed PreferencesDataSource with its migration, and a network source that throws if
 * used. These feed the sync repository, which is wrapped by UserContentRepository and
 * PreferenceTracker. One test saves an item and reads it back. The other sets preferences, reopens
 * a new store over the same file to show they persisted, and checks that each setting was logged
 * as an analytics event in order. Store scopes are collected and cancelled after each test.
 */
package sg.telletia.gesturego.app.data

import androidx.datastore.core.DataMigrationInitializer
import androidx.datastore.core.SingleProcessDataStore
import androidx.datastore.core.handlers.NoOpCorruptionHandler
import app.analytics.AnalyticsEvent
import app.sync.PreferenceTracker
import app.sync.SyncGroup
import app.sync.SyncItem
import app.sync.SyncRepositoryImpl
import app.topic.store.PreferencesDataSource
import app.sqlite.DatabaseBuilders
import data.UserContentRepository
import datastore.PreferencesMigration
import datastore.PreferencesSerializer
import files.FileProducer
import dagger.Lazy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Instant
import kotlinx.serialization.json.Json
import model.DarkThemeConfig
import notifications.Notifier
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sg.telletia.gesturego.app.core.database.NiaDatabase
import sg.telletia.gesturego.app.core.network.retrofit.RetrofitNetworkDataSource

@RunWith(RobolectricTestRunner::class)
class DataLayerTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Each store's scope is kept so close can cancel it.
     */
    private val scopes = ArrayList<CoroutineScope>()
    /**
     * Collects the analytics events the trackers report.
     */
    private val events = ArrayList<AnalyticsEvent>()

    private fun openPreferences(): PreferencesDataSource {
        // SupervisorJob keeps one failed child from cancelling the store's scope, and IO suits its
        // file work.
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO).also { scopes.add(it) }
        val initializers = listOf(DataMigrationInitializer(listOf(PreferencesMigration.INSTANCE), null))
        return PreferencesDataSource(SingleProcessDataStore(FileProducer(app, 3), PreferencesSerializer(), initializers, NoOpCorruptionHandler(0), scope))
    }

    private fun openRepository(name: String): UserContentRepository {
        val db = DatabaseBuilders.create(app, NiaDatabase::class.java, name).build()
        val preferences = openPreferences()
        // Any network call fails with "offline"; neither test needs the network.
        val network = RetrofitNetworkDataSource(Json.Default, Lazy { error("offline") })
        val content = SyncRepositoryImpl(preferences, db.newsResourceDao(), db.topicsDao(), network, Notifier(app))
        // Every event the tracker reports is added to events.
        return UserContentRepository(content, PreferenceTracker(preferences) { events.add(it) })
    }

    /**
     * The one tag item of the saved group; its id is what the saved item's tags must list.
     */
    private val call = SyncItem("1", "Call", "Call a contact", "Call a contact with gesture.", "CALL_PHONE", "")
    /**
     * The publish time is parsed from ISO text so the test can check it round-trips exactly.
     */
    private val item = SyncGroup("g1", "Mum", "Call mum", "+6512345678", "aWNvbg==", Instant.parse("2024-01-02T03:04:05Z"), "CALL_PHONE", listOf(call), "Z2VzdHVyZQ==")

    @After
    fun close() = scopes.forEach { it.cancel() }

    @Test
    fun savedItemComesBackFromObserveAll() = runBlocking {
        val repository = openRepository("save.db")
        repository.saveNewsResource(item)
        val saved = repository.observeAll().first().single()
        // The stored fields must match the group's id, name, target, icon, action type and gesture
        // strings unchanged.
        assertEquals(listOf("g1", "Mum", "+6512345678", "aWNvbg==", "CALL_PHONE", "Z2VzdHVyZQ=="),
            listOf(saved.id, saved.name, saved.target, saved.icon, saved.actionType, saved.gesture))
        assertEquals(listOf("1"), saved.tags)
        assertEquals(item.publishDate, saved.publishDate)
    }

    @Test
    fun preferenceSetterPersistsAcrossReopen() = runBlocking {
        val tracker = PreferenceTracker(openPreferences()) { events.add(it) }
        // 2.0 is the match score before anything is written, compared exactly with delta 0.
        assertEquals(2.0, tracker.preferences.first().gestureMatchScore, 0.0)
        tracker.setDarkThemeConfig(DarkThemeConfig.DARK)
        tracker.setNewsResourceBookmarked("g1", true)
        tracker.setGestureMatchScore(3.5)
        // A new DataStore over the same file, so the values come from disk rather than from the
        // first store's memory; its tracker drops events.
        val reopened = PreferenceTracker(openPreferences()) { }.preferences.first()
        assertEquals(DarkThemeConfig.DARK, reopened.darkThemeConfig)
        assertEquals(setOf("g1"), reopened.bookmarkedNewsResources)
        assertEquals(3.5, reopened.gestureMatchScore, 0.0)
        // One event per setter, named for the setting, in call order.
        assertEquals(listOf("dark_theme_config_changed", "news_resource_saved", "gesture_match_score_changed"), events.map { it.name })
    }
}
