// Stands in for the Places SDK's entry point: the client answers from the stand-in's place list.
package com.google.android.libraries.places.api

import android.content.Context
import com.google.android.libraries.places.api.net.PlacesClient

object Places {
    private val client by lazy { PlacesClient() }

    @JvmStatic fun isInitialized(): Boolean = true

    @JvmStatic fun createClient(context: Context): PlacesClient = client
}
