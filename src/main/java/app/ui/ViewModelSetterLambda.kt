/*
 * Setter callback that writes each incoming value into two Compose states, with the value's
 * meaning chosen by type. Codes 0 and 1 read it as a load state, codes 2 and 3 as a nullable
 * location, and any other code as a URL string whose validity goes into the second state.
 */
package app.ui

import androidx.compose.runtime.MutableState
import android.location.Location
import android.util.Patterns
import app.state.ErrorState
import app.state.LoadState
import app.state.LoadedState
import com.google.android.gms.maps.model.LatLng

internal class ViewModelSetterLambda(
  private val firstState:  MutableState<*>,
  private val secondState: MutableState<*>,
  private val type:               Int,
) : (Any?) -> Unit {

  override fun invoke(p1: Any?) {
    // For any other code, the string is stored first; the second state then becomes true only when
    // the whole string matches Patterns.WEB_URL.
    when (type) {
      0 -> updateState(p1 as LoadState)
      1 -> updateState(p1 as LoadState)
      2 -> updateLocation(p1 as Location?)
      3 -> updateLocation(p1 as Location?)
      else -> {
        (firstState as MutableState<String>).value = p1 as String
        (secondState as MutableState<Boolean>).value = Patterns.WEB_URL.matcher((firstState as MutableState<String>).value).matches()
      }
    }
  }

  private fun updateLocation(p1: Location?) {
    when (type) {
      2 -> {
        // A null location leaves both states unchanged; otherwise both states receive the same
        // LatLng.
        if (p1 != null) {
          (firstState as MutableState<LatLng>).value = LatLng(p1.latitude, p1.longitude)
          (secondState as MutableState<LatLng>).value = (firstState as MutableState<LatLng>).value
        }
      }

      else -> {
        if (p1 != null) {
          (firstState as MutableState<LatLng>).value = LatLng(p1.latitude, p1.longitude)
          (secondState as MutableState<LatLng>).value = (firstState as MutableState<LatLng>).value
        }
      }
    }
  }

  /**
   * Both flags are false for a load state that is neither LoadedState nor ErrorState.
   */
  private fun updateState(state: LoadState) {
    (firstState as MutableState<Boolean>).value = state is LoadedState
    (secondState as MutableState<Boolean>).value = state is ErrorState
  }
}
