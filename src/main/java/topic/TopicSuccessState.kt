package topic

import app.sync.NewsItem

/** The topic screen once its topic has loaded: the topic and whether the user follows it. */
data class TopicSuccessState(val followableTopic: NewsItem)
