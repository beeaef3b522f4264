package app.feature.bookmarks

import android.content.Context
import android.content.pm.PackageManager
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import androidx.activity.result.ActivityResultLauncher
import app.ui.ViewModelSetterLambda
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.CoroutineScope

class FetchLastLocation(
    val context: Context,
    val permissionRequester: ActivityResultLauncher<String>,
    val locationClient: FusedLocationProviderClient,
    val lastLocationState: MutableState<LatLng>,
    val locationState: MutableState<LatLng>
) : suspend (CoroutineScope) -> Unit {
    // Asks for the fine location permission, or reads the last known location once it is granted
    override suspend fun invoke(scope: CoroutineScope) {
        // Any result but PERMISSION_GRANTED, including a denial, goes down
        // the request path.
        if (ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
            // Only shows the prompt; no location is read in this call.
            permissionRequester.launch("android.permission.ACCESS_FINE_LOCATION")
        } else {
            // Only a success listener is attached, so a failed task writes neither state here.
            locationClient.lastLocation
                .addOnSuccessListener(ViewModelSetterLambda(lastLocationState, locationState, 2))
        }
    }
}
