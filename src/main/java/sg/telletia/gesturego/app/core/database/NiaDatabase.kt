/*
 * Declares the database on top of ObservableDatabase, with five abstract methods that hand out the
 * DAOs; NiaDatabase_Impl supplies them.
 */
package sg.telletia.gesturego.app.core.database

import app.sqlite.ObservableDatabase
import app.topic.dao.NewsResourceDao
import app.topic.dao.TopicDao
import app.topic.dao.NewsResourceTopicDao
import app.topic.dao.TopicEntityDao
import app.topic.dao.TopicIdDao

abstract class NiaDatabase : ObservableDatabase() {
    abstract fun newsResourceDao(): NewsResourceDao
    abstract fun topicsDao(): TopicDao
    abstract fun newsResourceTopicDao(): NewsResourceTopicDao
    abstract fun topicEntityDao(): TopicEntityDao
    abstract fun recentSearchQueryDao(): TopicIdDao
}
