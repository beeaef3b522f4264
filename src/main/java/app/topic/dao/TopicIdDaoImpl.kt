package app.topic.dao

import app.shared.CompanionStub
import app.sqlite.NetworkState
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

    companion object {
        @JvmField
        val companionStub = CompanionStub(27, 0)
    }
}
