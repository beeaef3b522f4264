package app.di

import android.app.Activity
import android.util.Log
import com.google.android.play.core.appupdate.AppUpdateManager

/** The activity's in-app update client; receives the store's update info when it arrives. */
class InAppUpdateManager(activity: Activity) {
    val appUpdateManager = AppUpdateManager(activity.applicationContext)

    fun onUpdateInfo(info: Any?) {
        Log.i("InAppUpdate", "Update info: $info")
    }
}
