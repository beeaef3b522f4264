package tracking

import app.topic.dao.TopicIdDao

/** The recent search queries, over their DAO. */
class HistoryStore(private val dao: TopicIdDao)
