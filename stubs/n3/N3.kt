// Stands in for accompanist-permissions under its shortened names in n3: a permission state
// whose status is read from the context and whose launcher asks for the permission.
@file:Suppress("ClassName", "unused")

package n3

import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** PermissionStatus. */
sealed class f_2

/** PermissionStatus.Granted. */
object c_2 : f_2()

/** PermissionStatus.Denied, [a] whether a rationale should be shown. */
data class d_2(@JvmField val a: Boolean) : f_2()

/** PermissionState. */
interface b_2 {
    val permission: String
    val status: f_2
    fun launchPermissionRequest()
}

/** The launcher of a permission request. */
class e_2(private val launcher: ActivityResultLauncher<String>) {
    fun a(permission: String) = launcher.launch(permission)
}

/** MutablePermissionState: [a] the permission, [d] its status, [e] the launcher once set. */
class a_2(@JvmField val a: String, private val context: Context) : b_2 {
    @JvmField val d: MutableState<Any?> = mutableStateOf(readStatus())
    @JvmField var e: e_2? = null

    override val permission: String get() = a
    override val status: f_2 get() = d.value as f_2

    private fun readStatus(): f_2 =
        if (context.checkSelfPermission(a) == PackageManager.PERMISSION_GRANTED) c_2 else d_2(false)

    /** Reads the status again, after a request has answered. */
    fun refreshPermissionStatus() {
        d.value = readStatus()
    }

    override fun launchPermissionRequest() {
        (e ?: throw IllegalStateException("ActivityResultLauncher cannot be null")).a(a)
    }
}
