package app.topic.dao

import app.feature.screens.DispatcherResolver
import app.feature.screens.Placeholders
import app.shared.CompanionStub
import app.sqlite.NetworkState
import app.sqlite.SqlQuery
import kotlinx.coroutines.withContext
import sg.telletia.gesturego.app.core.database.NiaDatabase_Impl

class TopicIdDaoImpl(__db: NiaDatabase_Impl) : TopicIdDao {
    /**
     * StringQueryCallable runs its queries through this field.
     */
    val db: NetworkState
    val entityAdapter: EntityAdapter

    init {
        db = __db
        entityAdapter = EntityAdapter(__db, 4)
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun getNewsResourceIds(ids: List<String>): List<String> = withContext(DispatcherResolver.resolve(db)) {
        val sql = StringBuilder("SELECT id FROM news_resources WHERE id IN (")
        Placeholders.append(ids.size, sql)
        StringQueryCallable(this@TopicIdDaoImpl, SqlQuery(sql.append(")").toString(), ids.toTypedArray()), 1).call() as List<String>
    }

    companion object {
        @JvmField
        val companionStub = CompanionStub(27, 0)
    }
}
