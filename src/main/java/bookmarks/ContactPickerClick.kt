package bookmarks

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat

/**
 * "Pick Contact": [pickerState] becomes true (the contact list shows) when contacts may be read,
 * else false (the permission alert shows).
 */
class ContactPickerClick(private val pickerState: MutableState<*>, private val context: Context) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (pickerState as MutableState<Boolean?>).value =
            ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED
    }
}
