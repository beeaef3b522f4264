package scratch

import android.os.Looper
import android.widget.TextView
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import kotlinx.coroutines.flow.MutableStateFlow
import androidx.compose.runtime.collectAsState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ScratchComposeTest {
    fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun counter() {
        val flow = MutableStateFlow("a")
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            val count = remember { mutableStateOf(0) }
            val f = flow.collectAsState()
            LaunchedEffect(Unit) { flow.value = "b" }
            Column {
                Text("count ${count.value}")
                Text("flow ${f.value}")
                Button(onClick = { count.value++ }) { Text("inc") }
            }
        }
        shadowOf(Looper.getMainLooper()).idle()
        val root = activity.findViewById<ViewGroup>(android.R.id.content)!!
        assertEquals(listOf("count 0", "flow b", "inc"), texts(root))
        val button = ((root.getChildAt(0) as ViewGroup).getChildAt(0) as ViewGroup).getChildAt(2)
        button.performClick(); shadowOf(Looper.getMainLooper()).idle()
        button.performClick(); shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("count 2", "flow b", "inc"), texts(root))
    }
}
