package app.data

import app.topic.dao.NewsResourceDao
import app.topic.dao.TopicDao
import app.topic.dao.NewsResourceTopicDao
import app.topic.dao.TopicEntityDao
import kotlinx.coroutines.CoroutineDispatcher

/** The content search's sources: the item, link, topic and topic-row DAOs and the IO dispatcher. */
class SearchContentsRepository {
    lateinit var newsResourceDao: NewsResourceDao
    lateinit var newsResourceTopicDao: NewsResourceTopicDao
    lateinit var topicDao: TopicDao
    lateinit var topicEntityDao: TopicEntityDao
    lateinit var ioDispatcher: CoroutineDispatcher
}
