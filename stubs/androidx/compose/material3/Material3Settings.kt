// Stands in for material3's AlertDialog, RadioButton and Slider: the dialog shows inline as a
// column, the radio button as a RadioButton view and the slider as a SeekBar over its steps.
package androidx.compose.material3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.emitNode

@Composable
fun AlertDialog(
    onDismissRequest: () -> Unit,
    confirmButton: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    dismissButton: (@Composable () -> Unit)? = null,
    icon: (@Composable () -> Unit)? = null,
    title: (@Composable () -> Unit)? = null,
    text: (@Composable () -> Unit)? = null,
) = Column(modifier) {
    icon?.invoke()
    title?.invoke()
    text?.invoke()
    Row {
        dismissButton?.invoke()
        confirmButton()
    }
}

@Composable
fun RadioButton(selected: Boolean, onClick: (() -> Unit)?, modifier: Modifier = Modifier, enabled: Boolean = true) =
    emitNode(LayoutNode.Kind.VIEW, modifier, {
        viewFactory = radioFactory
        viewUpdate = { view ->
            view as android.widget.RadioButton
            view.isChecked = selected
            view.isEnabled = enabled
            view.setOnClickListener { onClick?.invoke() }
        }
    })

private val radioFactory: (android.content.Context) -> android.view.View = { android.widget.RadioButton(it) }

@Composable
fun Slider(
    value: Float,
    onValueChange: (Float) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    valueRange: ClosedFloatingPointRange<Float> = 0f..1f,
    steps: Int = 0,
    onValueChangeFinished: (() -> Unit)? = null,
) = emitNode(LayoutNode.Kind.VIEW, modifier, {
    viewFactory = seekBarFactory
    viewUpdate = { view ->
        view as android.widget.SeekBar
        val positions = if (steps > 0) steps + 1 else 100
        val span = valueRange.endInclusive - valueRange.start
        view.setOnSeekBarChangeListener(null)
        view.max = positions
        view.progress = ((value - valueRange.start) / span * positions).toInt()
        view.isEnabled = enabled
        view.setOnSeekBarChangeListener(object : android.widget.SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: android.widget.SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) onValueChange(valueRange.start + span * progress / positions)
            }
            override fun onStartTrackingTouch(bar: android.widget.SeekBar) {}
            override fun onStopTrackingTouch(bar: android.widget.SeekBar) { onValueChangeFinished?.invoke() }
        })
    }
})

private val seekBarFactory: (android.content.Context) -> android.view.View = { android.widget.SeekBar(it) }
