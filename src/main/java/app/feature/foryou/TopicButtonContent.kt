package app.feature.foryou

import androidx.compose.runtime.Composable

/**
 * Forwards every argument unchanged, with topicId in TopicButton's second position.
 */
@Composable private fun TopicButtonContent(name: String, topicId: String, imageUrl: String, selected: Boolean, content: (String, Boolean) -> Unit,) { TopicButton(name, topicId, imageUrl, selected, content) }
