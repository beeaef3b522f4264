// Stands in for maps-compose's CameraPositionState under its name app.map.MapCameraState.

package app.map

typealias MapCameraState = com.google.maps.android.compose.CameraPositionState
