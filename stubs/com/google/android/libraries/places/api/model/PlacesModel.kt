// Stands in for the Places SDK's model classes: a place and an autocomplete prediction.
package com.google.android.libraries.places.api.model

import android.text.SpannableString
import android.text.style.CharacterStyle
import com.google.android.gms.maps.model.LatLng

class Place(val id: String?, val name: String?, val address: String?, val latLng: LatLng?) {
    enum class Field { ID, NAME, ADDRESS, LAT_LNG }
}

class AutocompletePrediction(val placeId: String, private val primary: String, private val secondary: String) {
    /**
     * Style is ignored here; the Places SDK applies it to matched text.
     */
    fun getPrimaryText(style: CharacterStyle?): SpannableString = SpannableString(primary)
    fun getSecondaryText(style: CharacterStyle?): SpannableString = SpannableString(secondary)
    fun getFullText(style: CharacterStyle?): SpannableString = SpannableString("$primary, $secondary")
}
