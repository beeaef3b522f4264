// Stands in for fused location: the last known location comes from the setting
// gesturego.lastLocation ("latitude,longitude"); with no setting there is none (null).

package com.google.android.gms.location

import android.content.Context
import android.location.Location
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FusedLocationProviderClient internal constructor() {
    val lastLocation: Task<Location?>
        get() = Tasks.forResult(
            System.getProperty("gesturego.lastLocation")?.split(",")?.let { (lat, lng) ->
                Location("fused").apply { latitude = lat.trim().toDouble(); longitude = lng.trim().toDouble() }
            }
        )
}

object LocationServices {
    @JvmStatic
    fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient = FusedLocationProviderClient()
}
