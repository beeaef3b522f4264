package sg.telletia.gesturego.app.core.database

import app.sqlite.ObservableDatabase
import app.topic.dao.NewsDao
import app.topic.dao.NewsResourceDao
import app.topic.dao.NewsResourceTopicDao
import app.topic.dao.TopicDao
import app.topic.dao.TopicIdDao

/**
 * Declares the five DAO accessors. NiaDatabase_Impl supplies each one as a lazily built instance.
 */
abstract class NiaDatabase : ObservableDatabase() {
    abstract fun newsResourceDao(): NewsDao
    abstract fun topicsDao(): NewsResourceDao
    abstract fun newsResourceTopicDao(): NewsResourceTopicDao
    abstract fun topicsFtsDao(): TopicDao
    abstract fun recentSearchQueryDao(): TopicIdDao
}
