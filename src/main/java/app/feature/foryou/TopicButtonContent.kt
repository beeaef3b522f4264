package app.feature.foryou

import androidx.compose.runtime.Composable

/**
 * Forwards every argument unchanged, with subtitle in TopicButton's second position.
 */
@Composable private fun TopicButtonContent(title: String, subtitle: String, topic: String, selected: Boolean, content: (String, Boolean) -> Unit,) { TopicButton(title, subtitle, topic, selected, content) }
