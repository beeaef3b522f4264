// Stand-in for Firebase Cloud Messaging: there is no messaging service here, so a topic subscription
// is kept in memory and completes at once.
package com.google.firebase.messaging

import com.google.firebase.FirebaseApp
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseMessaging private constructor() {
    private val topics = LinkedHashSet<String>()

    val subscribedTopics: Set<String> get() = synchronized(topics) { topics.toSet() }

    fun subscribeToTopic(topic: String): Task<Void?> {
        synchronized(topics) { topics.add(topic) }
        return Tasks.forResult(null)
    }

    companion object {
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance(app: FirebaseApp): FirebaseMessaging = instance

        @JvmStatic
        fun getInstance(): FirebaseMessaging = instance
    }
}
