package com.google.android.gms.internal.mlkit_vision_digital_ink

import app.topic.dao.NewsResourceDao
import app.topic.dao.TopicDao
import app.topic.dao.NewsResourceTopicDao
import app.topic.dao.TopicEntityDao
import kotlinx.coroutines.CoroutineDispatcher

/** The content search's sources: the item, link, topic and topic-search DAOs and the IO dispatcher. */
class ia {
    lateinit var t: NewsResourceDao
    lateinit var u: NewsResourceTopicDao
    lateinit var v: TopicDao
    lateinit var w: TopicEntityDao
    lateinit var x: CoroutineDispatcher
}
