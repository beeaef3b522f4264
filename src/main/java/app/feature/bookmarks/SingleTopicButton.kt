/*
 * Draws one topic as a padded row: an empty leading label, the topic name filling the free width,
 * and a LabeledSwitch showing whether the topic is selected. Both kinds lay out the same. They
 * differ only in the numbers passed to LambdaAdapter and TextContentLambda, which build the
 * switch's click handler, label and heading from onSelect and topicName.
 */
package app.feature.bookmarks

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.common.LabeledSwitch
import app.ui.TextContentLambda
import app.ui.picker.LeadingText
import app.ui2.LambdaAdapter

class SingleTopicButton(
    val topicName: String,
    val selected: Boolean,
    val onSelect: (String) -> Unit,
    val kind: Int
) {

    // Row with a leading label, the topic name and a switch bound to onSelect
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
                Row(
                    modifier = Modifier.padding(start = 12.dp, end = 8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    LeadingText("")
                    // weight(1f) gives the name all the width left after the leading label and the
                    // switch are measured, so a long name narrows its own space instead of pushing
                    // the switch out of the row.
                    Text(
                        text = topicName,
                        modifier = Modifier.padding(horizontal = 12.dp).weight(1f),
                        color = MaterialTheme.colorScheme.onSurface,
                        style = MaterialTheme.typography.titleSmall
                    )
                    // Keying remember on onSelect keeps the same adapter across recompositions, so
                    // LabeledSwitch sees an unchanged click handler until onSelect itself changes.
                    val onClick = remember(onSelect) {
                        LambdaAdapter(16, onSelect)
                    }
                    // selected is a fixed constructor value, so the switch shows a new state only
                    // when a new SingleTopicButton is built with it.
                    LabeledSwitch(
                        selected,
                        onClick,
                        label = TextContentLambda(topicName, 5),
                        heading = TextContentLambda(topicName, 6)
                    )
                }
            }
            else -> {
                Row(
                    modifier = Modifier.padding(start = 12.dp, end = 8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    LeadingText("")
                    Text(
                        text = topicName,
                        modifier = Modifier.padding(horizontal = 12.dp).weight(1f),
                        color = MaterialTheme.colorScheme.onSurface,
                        style = MaterialTheme.typography.titleSmall
                    )
                    val onClick = remember(onSelect) {
                        LambdaAdapter(17, onSelect)
                    }
                    LabeledSwitch(
                        selected,
                        onClick,
                        label = TextContentLambda(topicName, 7),
                        heading = TextContentLambda(topicName, 8)
                    )
                }
            }
        }
    }
}
