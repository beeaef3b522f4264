/*
 * Rebuilds a gesture library from the saved items. Each item's stored text is decoded, read back
 * through a Parcel into a Gesture and added under the item's name. Items with no gesture are
 * skipped.
 */
package sg.telletia.gesturego.app.feature.foryou

import android.app.Application
import android.gesture.Gesture
import android.gesture.GestureLibraries
import android.gesture.GestureLibrary
import android.os.Parcel
import android.util.Base64
import java.io.File
import model.UserNewsResource

/** The saved items' gestures (Base64 of a parcelled Gesture), each under the item's name. */
fun List<UserNewsResource>.toGestureLibrary(application: Application): GestureLibrary? {
    val library = GestureLibraries.fromFile(File(application.filesDir, "gestures"))
    for (item in this) {
        val bytes = Base64.decode(item.gesture ?: continue, Base64.DEFAULT)
        val parcel = Parcel.obtain()
        parcel.unmarshall(bytes, 0, bytes.size)
        // Unmarshalling leaves the read position at the end of the data, so it is reset to 0
        // before the Gesture is read.
        parcel.setDataPosition(0)
        library.addGesture(item.name, Gesture.CREATOR.createFromParcel(parcel))
        parcel.recycle()
    }
    return library
}
