/*
 * Lets the user pick a map location in Compose. Two keyed effects drive startup: one runs
 * FetchLastLocation, rerun when a permission grant bumps a counter, and the other runs
 * MoveCameraToLocation whenever lastLocation changes. The prediction list and a map click both
 * write the one location state, which the confirm button formats and passes to onPick.
 */
package app.feature.bookmarks

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.material3.Button
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import app.feature.screens.PickerBackButton
import app.ui.ScreenLambda
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.maps.android.compose.rememberCameraPositionState

/**
 * Location picker: starts at the last known location; a place from the search's predictions or a
 * click on the map picks the location, and "Confirm Location" hands on (name, "lat,lng").
 */
@Composable
fun LocationPickerScreen(viewModel: GestureEditorViewModel, onPick: (String, String) -> Unit) {
    val context = LocalContext.current
    val cameraState = rememberCameraPositionState()
    // The picked point and the last fix both start at (0.0, 0.0) until a fix or a pick replaces
    // them.
    val location = remember { mutableStateOf(LatLng(0.0, 0.0)) }
    val lastLocation = remember { mutableStateOf(LatLng(0.0, 0.0)) }
    val query = remember { mutableStateOf("") }
    val predictions = remember { mutableStateOf<List<AutocompletePrediction>>(emptyList()) }
    val placesClient = remember { Places.createClient(context) }
    val locationClient = remember { LocationServices.getFusedLocationProviderClient(context) }
    val inputController = LocalSoftwareKeyboardController.current!!
    val fetch = remember { mutableStateOf(0) }
    // A grant increments fetch and a denial leaves it unchanged; being remembered, the same
    // callback serves every composition.
    val onPermission = remember { { granted: Boolean -> if (granted) fetch.value++ } }
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission(), onPermission)
    // Keyed on fetch, so this runs once on first composition and again after each grant.
    LaunchedEffect(fetch.value) { FetchLastLocation(context, permissionLauncher, locationClient, lastLocation, location)(this) }
    LaunchedEffect(lastLocation.value) { MoveCameraToLocation(cameraState, lastLocation, location)(this) }
    Column {
        PickerBackButton { viewModel.onBack() }
        TextField(
            query.value,
            SearchQueryChanged({}, placesClient, query, {}, predictions),
            placeholder = { BookmarkScreenLabels.locationSearchHint() },
            singleLine = true,
        )
        // A chosen place moves location only when it carries coordinates; a place whose latLng is
        // null leaves the previous pick.
        PredictionDropdownContent(predictions, {}, placesClient, cameraState, { place -> place.latLng?.let { location.value = it } }, inputController, query)(ColumnScopeInstance)
        ScreenLambda(cameraState, { picked: LatLng -> location.value = picked }, location.value, 2)(Unit)
        Button({
            val target = "${location.value.latitude},${location.value.longitude}"
            // Example: location (1.5, 103.8) with an empty query gives onPick("1.5,103.8",
            // "1.5,103.8"); with query "Park" it gives ("Park", "1.5,103.8").
            onPick(query.value.ifEmpty { target }, target)
        }) { with(BookmarkScreenButtons.confirmLocationButton) { content() } }
    }
}
