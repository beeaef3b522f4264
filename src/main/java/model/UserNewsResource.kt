package model

import app.sync.SyncItem
import kotlinx.datetime.Instant

/**
 * A saved gesture item joined with the user's state: [target] is a package name, URL, number or
 * IntentSpec JSON as [actionType] says; [icon] and [gesture] are Base64 (the gesture is a parcelled
 * android.gesture.Gesture); [tags] are the ids of its [topicEntities].
 */
data class UserNewsResource(
    val id: String,
    val name: String,
    val description: String,
    val target: String,
    val icon: String?,
    val publishDate: Instant,
    val actionType: String,
    val gesture: String?,
    val topicEntities: List<SyncItem>,
    val isBookmarked: Boolean,
    val hasBeenViewed: Boolean,
) {
    val title: String get() = name
    val gestureName: String get() = name
    val url: String get() = target
    val tags: List<String> get() = topicEntities.map { it.id }
}
