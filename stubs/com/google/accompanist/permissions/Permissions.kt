// Stands in for accompanist-permissions: a permission state whose status is read from the context
// and whose launcher asks for the permission.
package com.google.accompanist.permissions

import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

sealed interface PermissionStatus {
    object Granted : PermissionStatus

    data class Denied(val shouldShowRationale: Boolean) : PermissionStatus
}

interface PermissionState {
    val permission: String
    val status: PermissionStatus
    fun launchPermissionRequest()
}

/** The permission, its status, and the launcher once set. */
class MutablePermissionState(override val permission: String, private val context: Context) : PermissionState {
    override var status: PermissionStatus by mutableStateOf(getPermissionStatus())
    var launcher: ActivityResultLauncher<String>? = null

    private fun getPermissionStatus(): PermissionStatus =
        if (context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) PermissionStatus.Granted else PermissionStatus.Denied(false)

    /** Reads the status again, after a request has answered. */
    fun refreshPermissionStatus() {
        status = getPermissionStatus()
    }

    override fun launchPermissionRequest() {
        (launcher ?: throw IllegalStateException("ActivityResultLauncher cannot be null")).launch(permission)
    }
}
