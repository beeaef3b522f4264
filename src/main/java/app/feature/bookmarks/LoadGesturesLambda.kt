/*
 * Rebuilds a gesture library from stored entries by decoding each one's Base64 text back through a
 * Parcel into a Gesture, then publishes the library on the view model.
 */
package app.feature.bookmarks

import android.gesture.Gesture
import android.gesture.GestureLibraries
import android.os.Parcel
import android.util.Base64
import model.UserNewsResource

class LoadGesturesLambda(
    private val entries: List<UserNewsResource>,
    private val viewModel: GestureEditorViewModel
) {
    suspend operator fun invoke() {
        val library = GestureLibraries.fromFile("gestures")
        for (entry in entries) {
            // Only untagged entries or ones carrying that exact tag are considered, and those
            // without gesture text are skipped.
            if (entry.tags.isEmpty() || entry.tags.contains("with given gesture.")) {
                val encoded = entry.gesture
                if (encoded != null) {
                    val bytes = Base64.decode(encoded, Base64.DEFAULT)
                    val parcel = Parcel.obtain()
                    parcel.unmarshall(bytes, 0, bytes.size)
                    // unmarshall leaves the read position at the end, so it is rewound before the
                    // gesture is read.
                    parcel.setDataPosition(0)
                    val gesture = Gesture.CREATOR.createFromParcel(parcel)
                    parcel.recycle()
                    library.addGesture(entry.name, gesture)
                }
            }
        }
        // The in-memory library is published through gestureLibraryState.
        viewModel.gestureLibraryState.value = library
    }
}
