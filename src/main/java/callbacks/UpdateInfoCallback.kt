package callbacks

import app.di.InAppUpdateManager

/** Kind 4: hands the update info to the in-app update manager. */
class UpdateInfoCallback(private val manager: Any?, private val kind: Int) : kotlin.jvm.functions.Function1<Any?, Unit> {
    override fun invoke(info: Any?) {
        (manager as InAppUpdateManager).onUpdateInfo(info)
    }
}
