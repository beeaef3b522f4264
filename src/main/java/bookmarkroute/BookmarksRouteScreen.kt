package bookmarkroute

import androidx.activity.ComponentActivity
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.compose.rememberNavController
import app.feature.bookmarks.GestureEditor
import app.feature.bookmarks.GestureEditorViewModel

/** The gesture-editor destination, called with the composer, its changed flags and a defaults mask last. */
object BookmarksRouteScreen {
    /**
     * Bit 2 of [defaults] leaves [modifier] out and bit 3 [viewModel], which then comes from the
     * activity's view-model factory.
     */
    @JvmStatic
    fun bookmarksRoute(
        onTopicClick: (Any?) -> Any?,
        onShowSnackbar: (Any?, Any?, Any?) -> Any?,
        modifier: Any?,
        viewModel: Any?,
        composer: Any?,
        changed: Int,
        defaults: Int,
    ) {
        val context = LocalContext.current
        val editorViewModel = viewModel as? GestureEditorViewModel
            ?: ViewModelProvider(context as ComponentActivity)[GestureEditorViewModel::class.java]
        GestureEditor(editorViewModel, rememberNavController(), modifier as? Modifier ?: Modifier)
    }
}
