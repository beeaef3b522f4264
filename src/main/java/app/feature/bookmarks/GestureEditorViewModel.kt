/*
 * Backs a gesture editor: it exposes preferences, stored topics and bookmarks, launchable
 * shortcuts and categories as state flows, and saves a drawn gesture with the editor's name, uri,
 * description and action type as a new group. The lateinit fields must be filled, directly or
 * through loadShortcut, before saveGesture reads them. Saved gestures are stored as Base64 text of
 * Parcel bytes, which LoadGesturesLambda decodes into a gesture library.
 */
package app.feature.bookmarks

import android.app.Application
import android.gesture.Gesture
import android.gesture.GestureLibrary
import android.os.Parcel
import android.util.Base64
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.sync.PreferenceTracker
import app.sync.TopicsStore
import app.feed.ui.GesturesUiState
import app.feed.ui.ShortcutCatalog
import ink.gesture.InkLoader
import ink.gesture.StrokeManager
import app.shortcuts.ActivityShortcuts
import app.shortcuts.ShortcutInfo
import app.shortcuts.queryLaunchableShortcuts
import model.ShortcutActionType
import app.sync.SyncGroup
import app.sync.SyncItem
import model.UserNewsResource
import java.util.ArrayList
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.datetime.Clock

class GestureEditorViewModel(
    private val userDataRepository: PreferenceTracker,
    private val gestureRepository: TopicsStore,
    application: Application
) : AndroidViewModel(application) {

    /**
     * actionType, gesture, name and uri must be assigned before saveGesture runs, or reading them
     * throws UninitializedPropertyAccessException.
     */
    lateinit var actionType: ShortcutActionType
    lateinit var gesture: Gesture
    var description = ""
    lateinit var name: String
    lateinit var uri: String

    /**
     * Scratch list reused by saveGesture; its contents are copied out with toList, so clearing it
     * later does not alter groups already built.
     */
    private val matchingItems = ArrayList<SyncItem>()
    internal val nameState = MutableStateFlow("")
    val nameFlow: StateFlow<String> = nameState

    /**
     * Holds 2.0 until the preferences emit, and keeps the upstream collected for 5 seconds after
     * the last subscriber leaves.
     */
    val scoreThreshold: StateFlow<Double> = userDataRepository.preferences
        .map { it.gestureMatchScore }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), 2.0)

    /**
     * combine emits only after both repository flows have produced a value, so Loading stays
     * current until then.
     */
    val gesturesState: StateFlow<GesturesUiState> = combine(
        gestureRepository.topicFlow(),
        gestureRepository.bookmarkFlow()
    ) { topics, bookmarks -> topics to bookmarks }
        .map<_, GesturesUiState> { (topics, bookmarks) -> GesturesUiState.Success(topics, bookmarks) }
        .onStart { emit(GesturesUiState.Loading) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), GesturesUiState.Loading)

    private val categoriesState = MutableStateFlow<List<SyncItem>>(emptyList())
    val categoriesFlow: StateFlow<List<SyncItem>> = categoriesState

    private val actionsState = MutableStateFlow<List<ActivityShortcuts>>(emptyList())
    val actionsFlow: StateFlow<List<ActivityShortcuts>> = actionsState

    val selectedState = MutableStateFlow<List<String>>(emptyList())

    private val isLoadingState = MutableStateFlow(true)
    val isLoadingFlow: StateFlow<Boolean> = isLoadingState

    private val isSavedState = MutableStateFlow(true)
    val isSavedFlow: StateFlow<Boolean> = isSavedState

    internal val gestureLibraryState = MutableStateFlow<GestureLibrary?>(null)
    val gestureLibraryFlow: StateFlow<GestureLibrary?> = gestureLibraryState

    val strokeManagerState = MutableStateFlow<StrokeManager?>(null)

    /** What the pickers' back buttons run; the editor's navigation sets it. */
    internal var onBack: () -> Unit = {}

    init {
        // Shortcuts and categories load one after the other on the IO dispatcher; the loading flag
        // clears only after both finish.
        viewModelScope.launch {
            actionsState.value = withContext(Dispatchers.IO) {
                application.queryLaunchableShortcuts()
            }
            categoriesState.value = withContext(Dispatchers.IO) {
                getCategories(application)
            }
            isLoadingState.value = false
        }

        // Takes whatever stroke manager is current at construction, before the initialization
        // launched below has run.
        strokeManagerState.value = InkLoader.current
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // Initialization failures are printed and swallowed, so the view model stays
                // usable without it.
                try {
                    InkLoader.instance.initialize()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    fun saveGesture() {
        isSavedState.value = false
        // The gesture is written to a Parcel, marshalled to bytes and Base64 encoded, and the
        // parcel is recycled once its bytes are taken.
        val serialized = run {
            val parcel = Parcel.obtain()
            gesture.writeToParcel(parcel, 0)
            val bytes = parcel.marshall()
            parcel.recycle()
            Base64.encodeToString(bytes, Base64.DEFAULT)
        }
        // Catalog category 0 is always included, then every category whose actionType equals this
        // actionType's name, so a matching category 0 appears twice; an empty catalog makes index
        // 0 throw.
        val selectedCategories = matchingItems.apply {
            clear()
            add(ShortcutCatalog.categories[0])
            var index = 0
            while (index < ShortcutCatalog.categories.size) {
                if (ShortcutCatalog.categories[index].actionType == actionType.name) {
                    add(ShortcutCatalog.categories[index])
                }
                index++
            }
        }
        val newEntry = SyncGroup(
            UUID.randomUUID().toString(),
            name,
            description,
            uri,
            imageUrl = "",
            Clock.System.now(),
            actionType.name,
            selectedCategories.toList(),
            gesture = serialized
        )

        // The group above already holds the old description, so clearing it only affects the next
        // save.
        description = ""

        // Reads false until these writes finish; the group is saved before it is marked bookmarked
        // under its fresh random id.
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                gestureRepository.saveNewsResource(newEntry)
                userDataRepository.setNewsResourceBookmarked(newEntry.id, true)
            }
            isSavedState.value = true
        }
    }

    fun loadShortcut(shortcut: ShortcutInfo, fillOnly: Boolean) {
        matchingItems.clear()
        name = shortcut.label
        // first() throws NoSuchElementException when the shortcut has no intents.
        uri = shortcut.intents.first().toString()

        // When fillOnly is true, the fields are only filled in and nothing is saved.
        if (!fillOnly) {
            // Saving here also needs gesture and actionType already set, since loadShortcut
            // assigns only name and uri.
            saveGesture()
        }
    }

    internal fun loadGestures(gestures: List<UserNewsResource>) {
        // Decoding runs in viewModelScope; the library reaches gestureLibraryFlow only once all
        // entries are processed.
        viewModelScope.launch {
            LoadGesturesLambda(gestures, this@GestureEditorViewModel)()
        }
    }

    internal fun setName(text: String) {
        // The name updates in a launched coroutine, so nameFlow may still hold the old text when
        // this returns.
        viewModelScope.launch {
            EmitNameLambda(this@GestureEditorViewModel, text)()
        }
    }
}
