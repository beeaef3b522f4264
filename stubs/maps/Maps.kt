// Stands in for maps-compose's MarkerState under its name maps.MarkerPosition.

package maps

typealias MarkerPosition = com.google.maps.android.compose.MarkerState
