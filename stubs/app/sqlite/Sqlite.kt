// Stands in for the Room database runtime (RoomDatabase as ObservableDatabase, InvalidationTracker,
// DatabaseConfiguration, RoomOpenHelper as SchemaCallback, RoomSQLiteQuery, room-ktx's
// TransactionElement and the block CoroutinesRoom runs a DAO callable in, Room.databaseBuilder, a
// DAO's generated companion), and for androidx.sqlite's internal FrameworkSQLiteProgram.
// room-runtime 2.5.0 is on the class path for WorkManager, but its RoomDatabase has other members
// than the database code calls (createAutoMigrations, isOpen(), observe), so the database code
// runs on this one. It hands on to Android's SQLite through androidx.sqlite's framework open helper.
package app.sqlite

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteProgram
import androidx.room.migration.Migration
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.SupportSQLiteProgram
import androidx.sqlite.db.SupportSQLiteQuery
import androidx.sqlite.db.SupportSQLiteStatement
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import java.util.concurrent.Callable
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/** RoomDatabase: opens its helper, runs statements and tells observers when tables change. */
abstract class ObservableDatabase {
    private lateinit var helper: SupportSQLiteOpenHelper
    private val changes = MutableStateFlow(0L)
    lateinit var tracker: InvalidationTrackerSpec
        private set

    fun init(config: OpenHelperConfig) {
        helper = createOpenHelper(config)
        tracker = createInvalidationTracker()
    }

    protected abstract fun createInvalidationTracker(): InvalidationTrackerSpec
    protected abstract fun createOpenHelper(config: OpenHelperConfig): SupportSQLiteOpenHelper
    abstract fun createAutoMigrations(autoMigrationSpecs: LinkedHashMap<*, *>): List<Any>
    abstract fun getRequiredAutoMigrationSpecs(): Set<Class<*>>
    protected abstract fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>>

    val openHelper: SupportSQLiteOpenHelper get() = helper
    private val db: SupportSQLiteDatabase get() = helper.writableDatabase

    fun isOpen(): Boolean = ::helper.isInitialized && db.isOpen
    fun inTransaction(): Boolean = db.inTransaction()
    fun compileStatement(sql: String): SupportSQLiteStatement = db.compileStatement(sql)
    fun beginTransaction() = db.beginTransaction()
    fun setTransactionSuccessful() = db.setTransactionSuccessful()

    fun endTransaction() {
        db.endTransaction()
        if (!db.inTransaction()) changes.value++
    }

    fun query(query: SupportSQLiteQuery): Cursor = db.query(query)

    /** Runs [block] in one transaction; observers hear of it once it ends. */
    fun <T> runInTransaction(block: () -> T): T {
        beginTransaction()
        try {
            val result = block()
            setTransactionSuccessful()
            return result
        } finally {
            endTransaction()
        }
    }

    /** A flow that runs [read] now and again after every write transaction. */
    fun <T> observe(read: () -> T): Flow<T> = changes.map { read() }.flowOn(Dispatchers.IO)

    fun close() {
        if (::helper.isInitialized) helper.close()
    }

    /** The dispatcher this database's queries run on. */
    val queryDispatcher: CoroutineContext get() = Dispatchers.IO
}

/** InvalidationTracker: the tables the database reports changes for. */
class InvalidationTrackerSpec(
    val database: ObservableDatabase,
    val shadowTablesMap: Map<String, String>,
    val viewTables: Map<String, Set<String>>,
    vararg val tableNames: String,
)

/** DatabaseConfiguration: what the builder hands to createOpenHelper. */
class OpenHelperConfig(
    val context: Context,
    val name: String?,
    val factory: SupportSQLiteOpenHelper.Factory,
    val migrations: List<Any>,
)

/** RoomOpenHelper: creates the schema on a new file, migrates or rebuilds an older one, checks the identity hash. */
class SchemaCallback(
    private val config: OpenHelperConfig,
    private val delegate: Delegate,
    private val identityHash: String,
    private val legacyHash: String,
) : SupportSQLiteOpenHelper.Callback(delegate.version) {

    abstract class Delegate(val version: Int) {
        abstract fun createAllTables(db: SupportSQLiteDatabase)
        abstract fun dropAllTables(db: SupportSQLiteDatabase)
        open fun onCreate(db: SupportSQLiteDatabase) {}
        open fun onOpen(db: SupportSQLiteDatabase) {}
    }

    override fun onConfigure(db: SupportSQLiteDatabase) {
        db.setForeignKeyConstraintsEnabled(false)
    }

    override fun onCreate(db: SupportSQLiteDatabase) {
        delegate.createAllTables(db)
        writeIdentity(db)
        delegate.onCreate(db)
    }

    override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {
        val steps = config.migrations.filterIsInstance<Migration>()
        var version = oldVersion
        while (version < newVersion) {
            val step = steps.lastOrNull { it.startVersion == version } ?: break
            step.migrate(db)
            version = step.endVersion
        }
        if (version != newVersion) {
            delegate.dropAllTables(db)
            delegate.createAllTables(db)
        }
        writeIdentity(db)
    }

    override fun onDowngrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {
        delegate.dropAllTables(db)
        delegate.createAllTables(db)
        writeIdentity(db)
    }

    override fun onOpen(db: SupportSQLiteDatabase) {
        db.query("SELECT identity_hash FROM room_master_table WHERE id = 42").use { cursor ->
            val hash = if (cursor.moveToFirst()) cursor.getString(0) else null
            if (hash != identityHash && hash != legacyHash) {
                throw IllegalStateException("The database schema has changed without a version change: $hash")
            }
        }
        delegate.onOpen(db)
    }

    private fun writeIdentity(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY, identity_hash TEXT)")
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id, identity_hash) VALUES(42, ?)", arrayOf<Any?>(identityHash))
    }
}

/** RoomSQLiteQuery: a query with its arguments. */
class SqlQuery(sql: String, args: Array<out Any?>) : SupportSQLiteQuery by SimpleSQLiteQuery(sql, args) {
    fun release() {}

    companion object {
        fun acquire(sql: String, vararg args: Any?) = SqlQuery(sql, args)
    }
}

/** The suspend block that CoroutinesRoom runs a DAO callable in. */
class CallableBlock(private val callable: Callable<*>, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = callable.call()
}

/** TransactionElement: marks a coroutine that runs inside a database transaction. */
class TransactionElement(val transactionDispatcher: CoroutineContext) : CoroutineContext.Element {
    override val key: CoroutineContext.Key<TransactionElement> get() = Key

    companion object Key : CoroutineContext.Key<TransactionElement>
}

/** A DAO's generated companion: it needs no type converters. */
class DaoCompanion(val kind: Int, val flags: Int) {
    fun getRequiredConverters(): List<Class<*>> = emptyList()
}

/** Room.databaseBuilder(context, type, name): builds the generated `<Database>_Impl` class. */
object DatabaseBuilders {
    fun <T : ObservableDatabase> create(context: Context, type: Class<T>, name: String?) = Builder(context.applicationContext, type, name)

    class Builder<T : ObservableDatabase>(private val context: Context, private val type: Class<T>, private val name: String?) {
        fun build(): T {
            @Suppress("UNCHECKED_CAST")
            val database = Class.forName(type.name + "_Impl").getDeclaredConstructor().newInstance() as T
            val migrations = database.createAutoMigrations(LinkedHashMap<Any, Any>())
            database.init(OpenHelperConfig(context, name, FrameworkSQLiteOpenHelperFactory(), migrations))
            return database
        }
    }
}

/** androidx.sqlite's FrameworkSQLiteProgram, which it keeps internal: binds a support program's arguments on the framework program. */
class SQLiteProgramAdapter(private val delegate: SQLiteProgram) : SupportSQLiteProgram {
    override fun bindNull(index: Int) = delegate.bindNull(index)
    override fun bindLong(index: Int, value: Long) = delegate.bindLong(index, value)
    override fun bindDouble(index: Int, value: Double) = delegate.bindDouble(index, value)
    override fun bindString(index: Int, value: String) = delegate.bindString(index, value)
    override fun bindBlob(index: Int, value: ByteArray) = delegate.bindBlob(index, value)
    override fun clearBindings() = delegate.clearBindings()
    override fun close() = delegate.close()
}
