package drawgesturemodel

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.di.InjectingApplication
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import mainui.MainUiStateLoading
import mainui.MainUiStateSuccess
import model.UserData

/** DrawGestureActivity's state is the main screen's: loading until the user data is read. */
typealias DrawGestureUiState = mainui.MainUiState

/** Holds DrawGestureActivity's UI state, read from the stored user data. */
class DrawGestureViewModel(application: Application) : AndroidViewModel(application) {
    val flow: StateFlow<DrawGestureUiState> =
        (application as InjectingApplication).component.createUserDataRepository().preferences
            .map<UserData, DrawGestureUiState> { MainUiStateSuccess(it) }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), MainUiStateLoading)
}

/** The by-viewModels() producers: kind 3 gives the activity's store, any other its default factory. */
@Suppress("UNCHECKED_CAST")
class ActivityViewModelProducer<T>(private val activity: ComponentActivity, private val kind: Int) : () -> T {
    override fun invoke(): T =
        (if (kind == 3) activity.viewModelStore else activity.defaultViewModelProviderFactory) as T
}

class ActivityExtrasProducer(private val activity: ComponentActivity, private val kind: Int) :
    () -> androidx.lifecycle.viewmodel.CreationExtras {
    override fun invoke() = activity.defaultViewModelCreationExtras
}
