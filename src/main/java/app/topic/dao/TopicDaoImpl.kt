package app.topic.dao

import app.coroutines.CompanionSupport
import app.coroutines.ContextSwitcher
import app.dbutil.UpsertAdapter
import app.feature.screens.DispatcherResolver
import app.progress.ProgressNotifier
import app.sqlite.CallableBlock
import app.sqlite.DispatcherSet
import app.sqlite.NetworkState
import kotlin.coroutines.Continuation
import sg.telletia.gesturego.app.core.database.NiaDatabase_Impl

class TopicDaoImpl(__db: NiaDatabase_Impl) : TopicDao {
    val db: NetworkState
    val insertAdapter: EntityAdapter
    val upsertAdapter: UpsertAdapter

    init {
        db = __db
        // Plain inserts use their own adapter, separate from the insert adapter inside the upsert
        // adapter.
        insertAdapter = EntityAdapter(__db, 2)
        val upsertInsertAdapter = EntityAdapter(__db, 3)
        val updateAdapter = TopicUpdateAdapter(__db)
        // Pairs an insert adapter with an update adapter. TopicWriteCallable runs it in a
        // transaction for every mode except 0 and 1.
        val adapter = UpsertAdapter()
        adapter.insertAdapter = upsertInsertAdapter
        adapter.updateAdapter = updateAdapter
        upsertAdapter = adapter
    }

    fun insertOrIgnoreTopics(list: ArrayList<*>, continuation: Continuation<*>): Any? {
        // Mode 1 makes the callable insert the topics and return the inserted ids.
        val callable = TopicWriteCallable(this, list, 1)
        val db = this.db
        val result: Any?
        // Run in place when already inside an open transaction, else switch to the database's dispatcher
        if (db.isOpen() && db.inTransaction()) {
            // Running here keeps the insert inside the caller's open transaction instead of
            // switching to another context.
            result = callable.call()
        } else {
            ProgressNotifier.report(continuation.context[DispatcherSet.key])
            result = ContextSwitcher.runIn(continuation, DispatcherResolver.resolve(db), CallableBlock(callable, null))
        }
        return result
    }

    companion object {
        @JvmField
        val companionSupport = CompanionSupport(27, 0)
    }
}
