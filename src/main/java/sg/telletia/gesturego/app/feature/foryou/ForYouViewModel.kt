package sg.telletia.gesturego.app.feature.foryou

import app.analytics.AnalyticsEvent
import app.analytics.EventLogger
import app.analytics.EventParam
import android.app.Application
import android.app.role.RoleManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.gesture.Gesture
import android.gesture.GestureLibrary
import android.gesture.Prediction
import android.graphics.Bitmap
import android.os.Build
import android.os.Parcel
import android.provider.Settings
import android.util.Base64
import android.util.Log
import androidx.core.content.edit
import androidx.core.content.getSystemService
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import app.feature.foryou.InitialLoadTask
import app.sync.PreferenceStore
import app.sync.NewsSyncRepository
import app.shortcuts.TopicSortOrder
import app.shortcuts.TopicsRepository
import feed.FeedState
import foryou.ForYouOnboardingUiState
import ink.gesture.InkLoader
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.ArrayList
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import model.UserNewsResource
import network.MediaNetworkApi
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import sync.SyncManager

@HiltViewModel
class ForYouViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    syncManager: SyncManager,
    private val analyticsHelper: EventLogger,
    val userDataRepository: PreferenceStore,
    private val mediaNetworkApi: MediaNetworkApi,
    val userNewsResourceRepository: NewsSyncRepository,
    getFollowableTopics: TopicsRepository,
    application: Application
) : AndroidViewModel(application) {
    /**
     * Returns whether the user should be shown the onboarding screen.
     */
    private val shouldShowOnboarding: Flow<Boolean?> =
        userDataRepository.preferences
            .map { it.shouldHideOnboarding == false }

    // Stroke manager flow
    private val _strokeManager = MutableStateFlow<InkLoader?>(null)
    val strokeManager: StateFlow<InkLoader?> = _strokeManager

    private val PREFS_NAME = "ForYouViewModelPrefs"
    private val KEY_HAS_RUN_ONCE = "hasRunOnce"

    init {
        // The value must be set before the second launch below, which reads it; if it were still
        // null, initialize would be skipped.
        _strokeManager.value = InkLoader
        viewModelScope.launch {
            InkLoader.warmUp()
        }
        // This is a separate coroutine from warmUp, so nothing here makes initialize wait for
        // warmUp to finish.
        viewModelScope.launch {
            _strokeManager.value?.initialize(application)
        }
        // First start: imports the launcher apps and their shortcuts.
        viewModelScope.launch {
            InitialLoadTask(this@ForYouViewModel, application).execute()
        }
    }

    // Flow to observe gesture match score from preferences
    val gestureMatchScore: Flow<Double> =
        userDataRepository.preferences
            .map { it.gestureMatchScore }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), 2.0)

    // Flow to observe gesture instant launch config from preferences
    val gestureInstantLaunch: Flow<Boolean> =
        userDataRepository.preferences
            .map { it.instantLaunch }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), false)


    /**
     * With no id in saved state this emits null without touching the repository. flatMapLatest
     * drops the previous query whenever the id changes. If several resources share the id, the
     * first one wins.
     */
    val deepLinkedNewsResource: StateFlow<UserNewsResource?> =
        savedStateHandle.getStateFlow<String?>(
            key = "linkedNewsResourceId",
            initialValue = null,
        )
            .flatMapLatest { newsResourceQueried ->
                if (newsResourceQueried == null) flowOf(emptyList())
                else userNewsResourceRepository.observeAll()
                    .map { resources -> resources.filter { it.id == newsResourceQueried } }
            }
            .map { it.firstOrNull() }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(5_000),
                initialValue = null,
            )

    /**
     * StateFlow that keeps track of whether a sync operation is currently in progress.
     *
     * This is driven by [SyncManager.isSyncing], which emits `true` when background
     * synchronization is active and `false` otherwise. The flow is converted into
     * a [StateFlow] using [SharingStarted.WhileSubscribed] so that it stays active
     * as long as there's at least one collector and for 5 seconds after
     * the last collector stops listening.
     */
    val isSyncing: StateFlow<Boolean> =
        syncManager.isSyncing
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(5_000),
                initialValue = false,
            )

    /**
     * combine waits until both sources have emitted, so the state stays Loading until then. After
     * that it re-emits whenever either source changes, and each emission logs every topic of every
     * resource.
     */
    val feedState: StateFlow<FeedState> = combine(
        userNewsResourceRepository.observeAll(),
        userNewsResourceRepository.observeTopics(),
    ) { userNewsResources, topics ->
        userNewsResources.forEach { newsResource ->
            newsResource.topicEntities.forEach { topic ->
                Log.d("STOFEED", topic.id)
            }
        }
        userNewsResources to topics
    }.map { (userNewsResources, topics) ->
        FeedState.Success(
            feed = userNewsResources,
            topics = topics
        )
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5_000),
        initialValue = FeedState.Loading
    )

    /**
     * A true flag with at least one followed topic gives NotShown, and a true flag with none
     * followed gives Loading. False gives NotShown. Because the flag is computed as
     * `shouldHideOnboarding == false`, a null preference also counts as false.
     */
    val onboardingUiState: StateFlow<ForYouOnboardingUiState> =
        combine(
            shouldShowOnboarding,
            getFollowableTopics.observeSortedTopics(TopicSortOrder.NONE),
        ) { shouldShowOnboardingOrNull, topics ->
            when (shouldShowOnboardingOrNull) {
                null -> ForYouOnboardingUiState.initial
                true -> {
                    if (topics.any { it.isFollowed }) {
                        ForYouOnboardingUiState.NotShown
                    } else {
                        ForYouOnboardingUiState.Loading
                    }
                }

                else -> ForYouOnboardingUiState.NotShown
            }
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5_000),
            initialValue = ForYouOnboardingUiState.initial,
        )

    /**
     * We'll use Android's GestureLibrary to store/recognize user-drawn gestures.
     * This StateFlow holds the gesture library instance.
     */
    private val _gestureLibrary = MutableStateFlow<GestureLibrary?>(null)
    val gestureLibrary: StateFlow<GestureLibrary?> = _gestureLibrary

    /**
     * Marks a news resource as bookmarked or not bookmarked.
     */
    fun updateNewsResourceSaved(newsResourceId: String, isChecked: Boolean) {
        viewModelScope.launch {
            userDataRepository.setNewsResourceBookmarked(newsResourceId, isChecked)
        }
    }

    /**
     * Update the selected topic ids
     */
    fun updateTopicSelection(topicId: String, isChecked: Boolean) {
        viewModelScope.launch {
            userDataRepository.setTopicIdFollowed(topicId, isChecked)
        }
    }

    /**
     * Deletes a news feed resource
     */
    fun deleteNewsResource(newsId: String) {
        viewModelScope.launch {
            userNewsResourceRepository.deleteNewsResource(newsId)
        }
    }

    /**
     * Dismisses the for you onboarding card
     */
    fun dismissOnboarding() {
        viewModelScope.launch {
            userDataRepository.setShouldHideOnboarding(true)
        }
    }

    /**
     * Marks a news resource as viewed or not viewed.
     */
    fun setNewsResourceViewed(newsResourceId: String, viewed: Boolean) {
        viewModelScope.launch {
            userDataRepository.setNewsResourceViewed(newsResourceId, viewed)
        }
    }

    /**
     * Called when a deep-linked news resource is opened.
     */
    fun onDeepLinkOpened(newsResourceId: String) {
        // Clear the linked news resource id once it has been opened.
        if (newsResourceId == deepLinkedNewsResource.value?.id) {
            // Clearing the key makes deepLinkedNewsResource fall back to null. An id that doesn't
            // match the current link leaves the key in place.
            savedStateHandle["linkedNewsResourceId"] = null
        }
        // The event is logged and the resource marked viewed whether or not the id matched the
        // current link.
        analyticsHelper.log(
            AnalyticsEvent(
                name = "news_deep_link_opened",
                params = listOf(
                    EventParam(
                        key = "linkedNewsResourceId",
                        value = newsResourceId,
                    ),
                ),
            ),
        )
        viewModelScope.launch {
            userDataRepository.setNewsResourceViewed(newsResourceId, true)
        }
    }

    // Upload an image bitmap to media storage and return the resource URL
    fun uploadImageToMediaStorage(bitmap: Bitmap): Flow<String> =
        flow {
            // flowOn runs file creation and the upload on the IO dispatcher.
            val file = createTempFile(bitmap)
            val requestFile = file.asRequestBody("image/png".toMediaTypeOrNull())
            val filePart = MultipartBody.Part.createFormData("file", file.name, requestFile)

            // The temporary file is deleted once the upload has ended, whether or not it succeeded.
            val uploadMediaModel = try { mediaNetworkApi.uploadMedia(filePart) } finally { file.delete() }
            // When the response has no resourceUrl the flow completes without emitting, so callers
            // of uploadImage never get their callback.
            uploadMediaModel.resourceUrl?.let { emit(it) }
        }.flowOn(Dispatchers.IO)

    // Helper function to create a temporary file from a Bitmap
    fun createTempFile(bitmap: Bitmap): File {
        // The file goes in the default temp directory. PNG is lossless, so the quality value of
        // 100 has no effect.
        val file = File.createTempFile("upload", ".png")
        FileOutputStream(file).use { bos ->
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos)
        }
        return file
    }

    // Utility to convert a Bitmap to a Base64 string
    fun bitmapToBase64(bitmap: Bitmap): String {
        return try {
            val outputStream = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
            val byteArray = outputStream.toByteArray()
            "data:image/jpeg;base64," + Base64.encodeToString(byteArray, Base64.DEFAULT)
                .replace("\n", "")
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    // Utility to deserialize a gesture from a Base64 string
    fun deserializeGesture(serializedGesture: String): Gesture? {
        return try {
            val data = Base64.decode(serializedGesture, Base64.DEFAULT)
            val parcel = Parcel.obtain()
            try {
                parcel.unmarshall(data, 0, data.size)
                // unmarshall leaves the read position at the end of the data, so it is rewound
                // before reading the gesture.
                parcel.setDataPosition(0)
                Gesture.CREATOR.createFromParcel(parcel)
            } finally {
                parcel.recycle()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Undecodable input yields null rather than throwing.
            null
        }
    }

    // Check for duplicate gesture in the library
    fun checkDuplicateGesture(
        library: GestureLibrary?,
        threshold: Double
    ): Map<String, List<String>> =
        library?.let {
            // Only the first gesture stored under each name is recognized against the whole
            // library. Names with no gestures are skipped. A name appears as a key only if at
            // least one other entry scores above the threshold. For example, with threshold 2.0,
            // if "a" scores "a" 9.1, "b" 3.4 and "c" 1.2, the result is {"a": ["b"]}.
            val duplicateMap = mutableMapOf<String, MutableList<String>>()

            for (gestureName in it.gestureEntries) {
                val gestures: ArrayList<Gesture>? = it.getGestures(gestureName)
                if (gestures!!.isEmpty()) continue

                try {
                    val predictions: ArrayList<Prediction>? = it.recognize(gestures[0])
                    predictions!!.forEach { prediction ->
                        if (prediction.name != gestureName && prediction.score > threshold) {
                            // Append to the existing list or start a new one
                            if (duplicateMap.containsKey(gestureName)) {
                                duplicateMap[gestureName]?.add(prediction.name)
                            } else {
                                duplicateMap[gestureName] = mutableListOf(prediction.name)
                            }
                        }
                    }
                } catch (e: IllegalArgumentException) {
                    // A gesture the library rejects only skips its own entry; the remaining names
                    // are still checked.
                    println("${gestures[0].id} is not a valid gesture")
                }
            }
            duplicateMap
        } ?: emptyMap()

    // Check if the current app is the default assistant
    fun isAssistantApp(context: Context): Boolean {
        // Android 10+
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // On Android 10 and later this returns false when RoleManager is unavailable or the
            // assistant role doesn't exist on the device.
            context.getSystemService<RoleManager>()
                ?.run {
                    isRoleAvailable(RoleManager.ROLE_ASSISTANT) &&
                            isRoleHeld(RoleManager.ROLE_ASSISTANT)
                } == true
        } else {
            // Before Android 10
            val assistantPackage = Settings.Secure.getString(
                context.contentResolver,
                "assistant"
            )
            // This is a substring match against the stored setting, and a missing setting counts
            // as false.
            assistantPackage?.contains(context.packageName) == true
        }
    }

    // Get the package name of the current assistant app
    private fun getAssistantPackageName(context: Context): String? {
        val pm = context.packageManager
        val intent = Intent(Intent.ACTION_ASSIST)
        // Only the first resolved service is used, and null is returned when none resolve.
        val assistants = pm.queryIntentServices(intent, PackageManager.MATCH_DEFAULT_ONLY)
        return if (assistants.isNotEmpty()) {
            assistants[0].serviceInfo.packageName
        } else {
            Log.d("AssistantPackage", "No assistant app found")
            null
        }
    }

    fun loadGestureLibrary(newsResources: List<UserNewsResource>) {
        viewModelScope.launch {
            // Each call replaces the previously held library once the conversion completes.
            _gestureLibrary.value = newsResources.toGestureLibrary(getApplication())
        }
    }

    // Has the user run the app once?
    fun hasRunOnce(): Boolean {
        val sharedPref: SharedPreferences = getApplication<Application>()
            .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        // This stays false until setHasRunOnce writes the flag to the same preferences file.
        return sharedPref.getBoolean(KEY_HAS_RUN_ONCE, false)
    }

    // Set the flag to indicate that the user has run the app
    fun setHasRunOnce() {
        val sharedPref: SharedPreferences = getApplication<Application>()
            .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        // edit without commit = true applies asynchronously, so the write may not be on disk yet
        // when this returns.
        sharedPref.edit { putBoolean(KEY_HAS_RUN_ONCE, true) }
    }

    // Upload an image to the backend service
    fun uploadImage(bitmap: Bitmap, onUploadComplete: (String) -> Unit) {
        viewModelScope.launch {
            // The callback runs at most once per upload, because the flow emits at most one URL. A
            // failed upload is printed and never reaches the callback.
            uploadImageToMediaStorage(bitmap).catch { it.printStackTrace() }.collect { onUploadComplete(it) }
        }
    }
}
