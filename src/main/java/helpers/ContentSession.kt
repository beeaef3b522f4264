package helpers

import app.sync.PreferenceTracker
import app.data.SearchContentsRepository

/** The content search: its source and the user data, set by the DI. */
class ContentSession {
    var source: SearchContentsRepository? = null
    var repository: PreferenceTracker? = null
}
