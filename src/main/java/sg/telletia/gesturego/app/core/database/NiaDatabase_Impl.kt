/*
 * Builds the concrete database. Each of the five DAOs is created only once, lazily, and is bound
 * to this instance. The remaining overrides supply the database's setup: which tables the
 * invalidation tracker watches, how the open helper is created with a schema callback, the ordered
 * list of auto-migrations, and empty sets of migration specs and type converters.
 */
package sg.telletia.gesturego.app.core.database

import app.sqlite.InvalidationTrackerSpec
import app.sqlite.OpenHelperConfig
import app.sqlite.SchemaCallback
import app.topic.dao.NewsResourceDao
import app.topic.dao.TopicDao
import app.topic.dao.NewsResourceTopicDao
import app.topic.dao.TopicEntityDao
import app.topic.dao.TopicEntityDaoImpl
import app.topic.dao.TopicIdDao
import app.topic.dao.TopicIdDaoImpl
import androidx.sqlite.db.SupportSQLiteOpenHelper
import persistence.DatabaseOpenCallback
import persistence.SchemaMigration
import persistence.TableMigration

class NiaDatabase_Impl : NiaDatabase() {

    /**
     * Kotlin's default lazy is synchronized, so even with concurrent first calls from several
     * threads only one DAO instance is built for each database.
     */
    private val lazyTopicEntityDao: Lazy<TopicEntityDao> = lazy {
        TopicEntityDaoImpl(this)
    }

    private val lazyNewsResourceDao: Lazy<NewsResourceDao> = lazy {
        NewsResourceDao_Impl(this)
    }

    private val lazyRecentSearchQueryDao: Lazy<TopicIdDao> = lazy {
        TopicIdDaoImpl(this)
    }

    private val lazyTopicsDao: Lazy<TopicDao> = lazy {
        TopicDao_Impl(this)
    }

    private val lazyNewsResourceTopicDao: Lazy<NewsResourceTopicDao> = lazy {
        NewsResourceTopicDao_Impl(this)
    }

    override fun createInvalidationTracker(): InvalidationTrackerSpec {
        // Maps each FTS table to its content table, so the tracker knows both names belong to the
        // same full-text table.
        val shadowTablesMap = HashMap<String, String>(2)
        // Left empty: there are no views to track.
        val viewTables = HashMap<String, Set<String>>(0)
        shadowTablesMap.put("newsResourcesFts", "newsResourcesFts_content")
        shadowTablesMap.put("topicsFts", "topicsFts_content")
        // The tracker watches these six tables, the two FTS tables included.
        return InvalidationTrackerSpec(this, shadowTablesMap, viewTables, "news_resources", "news_resources_topics", "newsResourcesFts", "topics", "topicsFts", "recentSearchQueries")
    }

    override fun createOpenHelper(config: OpenHelperConfig): SupportSQLiteOpenHelper {
        // The callback gets the config, an open callback bound to this database, and the two
        // string arguments exactly as written.
        val callback = SchemaCallback(config, DatabaseOpenCallback(this), "51271b81bde7c7997d67fb23c8f31780", "744fde9c43f1ee14403ce4239fdf97b5")
        val context = config.context
        // The open helper comes from the factory in the config, using that config's context and
        // database name.
        val openHelper = config.factory.create(
            SupportSQLiteOpenHelper.Configuration(context, config.name, callback, false, false)
        )
        return openHelper
    }

    /**
     * The incoming spec map is not read; the twelve migrations are returned in the order listed.
     */
    override fun createAutoMigrations(autoMigrationSpecs: LinkedHashMap<*, *>): List<Any> {
        val autoMigrations = ArrayList<Any>()
        autoMigrations.add(SchemaMigration(6))
        autoMigrations.add(TableMigration(4))
        autoMigrations.add(SchemaMigration(7))
        autoMigrations.add(SchemaMigration(8))
        autoMigrations.add(SchemaMigration(9))
        autoMigrations.add(SchemaMigration(10))
        autoMigrations.add(SchemaMigration(11))
        autoMigrations.add(SchemaMigration(12))
        autoMigrations.add(TableMigration(2))
        autoMigrations.add(TableMigration(3))
        autoMigrations.add(SchemaMigration(4))
        autoMigrations.add(SchemaMigration(5, 0))
        return autoMigrations
    }

    /**
     * Returns an empty set, which fits createAutoMigrations not reading any specs.
     */
    override fun getRequiredAutoMigrationSpecs(): Set<Class<*>> {
        val _autoMigrationSpecsSet: MutableSet<Class<*>> = HashSet()
        return _autoMigrationSpecsSet
    }

    /**
     * Each of the five DAO classes is mapped to an empty list, so no DAO declares a type
     * converter.
     */
    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap = HashMap<Class<*>, List<Class<*>>>()
        _typeConvertersMap.put(TopicEntityDao::class.java, emptyList())
        _typeConvertersMap.put(NewsResourceDao::class.java, emptyList())
        _typeConvertersMap.put(TopicIdDao::class.java, emptyList())
        _typeConvertersMap.put(TopicDao::class.java, emptyList())
        _typeConvertersMap.put(NewsResourceTopicDao::class.java, emptyList())
        return _typeConvertersMap
    }

    /**
     * Field names are those of the getters: each getter reads the lazy field of its own name,
     * e.g. topicEntityDao() reads lazyTopicEntityDao.
     */
    public override fun newsResourceDao(): NewsResourceDao = lazyNewsResourceDao.value

    public override fun topicEntityDao(): TopicEntityDao = lazyTopicEntityDao.value

    public override fun recentSearchQueryDao(): TopicIdDao = lazyRecentSearchQueryDao.value

    public override fun topicsDao(): TopicDao = lazyTopicsDao.value

    public override fun newsResourceTopicDao(): NewsResourceTopicDao = lazyNewsResourceTopicDao.value
}
