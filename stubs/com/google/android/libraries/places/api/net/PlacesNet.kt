// Stands in for the Places SDK's client: autocomplete and place lookups answer from the small
// place list below.
package com.google.android.libraries.places.api.net

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.Place

private val places = listOf(
    Place("p1", "Marina Bay Sands", "10 Bayfront Ave, Singapore", LatLng(1.2834, 103.8607)),
    Place("p2", "Changi Airport", "Airport Blvd, Singapore", LatLng(1.3644, 103.9915)),
    Place("p3", "Orchard Road", "Orchard Rd, Singapore", LatLng(1.3048, 103.8318)),
    Place("p4", "Sentosa", "Sentosa Island, Singapore", LatLng(1.2494, 103.8303)),
    Place("p5", "Eiffel Tower", "Champ de Mars, Paris", LatLng(48.8584, 2.2945)),
    Place("p6", "Central Park", "New York, NY", LatLng(40.7829, -73.9654)),
)

class FindAutocompletePredictionsRequest private constructor(val query: String) {
    class Builder {
        private var query = ""
        fun setQuery(query: String?): Builder = apply { this.query = query.orEmpty() }
        fun build(): FindAutocompletePredictionsRequest = FindAutocompletePredictionsRequest(query)
    }

    companion object {
        @JvmStatic fun builder(): Builder = Builder()
    }
}

class FindAutocompletePredictionsResponse(val autocompletePredictions: List<AutocompletePrediction>)

class FetchPlaceRequest private constructor(val placeId: String, val placeFields: List<Place.Field>) {
    companion object {
        @JvmStatic fun newInstance(placeId: String, placeFields: List<Place.Field>): FetchPlaceRequest = FetchPlaceRequest(placeId, placeFields)
    }
}

class FetchPlaceResponse(val place: Place)

class PlacesClient internal constructor() {
    /**
     * Filters the fixed list by a case-insensitive substring of name and address instead of
     * querying the Places service; an empty query returns every place.
     */
    fun findAutocompletePredictions(request: FindAutocompletePredictionsRequest): Task<FindAutocompletePredictionsResponse> =
        Tasks.forResult(
            FindAutocompletePredictionsResponse(
                places.filter { "${it.name} ${it.address}".contains(request.query, ignoreCase = true) }
                    .map { AutocompletePrediction(it.id!!, it.name!!, it.address!!) }
            )
        )

    /**
     * Ignores placeFields and returns the whole Place, unlike the SDK, which fills only the
     * requested fields.
     */
    fun fetchPlace(request: FetchPlaceRequest): Task<FetchPlaceResponse> {
        val place = places.firstOrNull { it.id == request.placeId }
            ?: return Tasks.forException(IllegalArgumentException("No place ${request.placeId}"))
        return Tasks.forResult(FetchPlaceResponse(place))
    }
}
