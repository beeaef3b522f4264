/*
 * Logs the baseline profile's compilation status. ProfileVerifierLogger only holds a scope.
 * ProfileVerifierAction does the work as a suspend function of a scope: it waits on an IO thread
 * for the verifier's result, then writes two debug lines under one tag.
 */
package profiling

import android.util.Log
import androidx.profileinstaller.ProfileVerifier
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Logs whether the app was compiled with its baseline profile; runs in [scope]. */
class ProfileVerifierLogger(val scope: CoroutineScope)

/** The logging itself, launched by NiaApplication. */
class ProfileVerifierAction(private val kind: Int, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // get() blocks until the status is ready, hence the IO dispatcher; an exception from the
        // future propagates out of invoke.
        val status = withContext(Dispatchers.IO) { ProfileVerifier.getCompilationStatusAsync().get() }
        Log.d(TAG, "Status code: ${status.profileInstallResultCode}")
        Log.d(
            TAG,
            when {
                // The checks run in order, so a compiled profile is reported as compiled even if
                // one is also enqueued.
                status.isCompiledWithProfile -> "App compiled with profile"
                status.hasProfileEnqueuedForCompilation() -> "Profile enqueued for compilation"
                else -> "Profile not compiled or enqueued"
            },
        )
    }

    private companion object {
        const val TAG = "ProfileInstaller"
    }
}
