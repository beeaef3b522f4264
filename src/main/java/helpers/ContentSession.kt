package helpers

import app.sync.PreferenceTracker
import com.google.android.gms.internal.mlkit_vision_digital_ink.ia

/** The content search: its source and the user data, set by the DI. */
class ContentSession {
    var source: ia? = null
    var repository: PreferenceTracker? = null
}
