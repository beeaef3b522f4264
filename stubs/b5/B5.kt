// Stands in for ML Kit's Ink and Stroke builders (renamed b5.x_2): `u` gathers the items, `t` stays
// true while nothing has been added since the builder was made.
package b5

import com.google.android.gms.internal.mlkit_vision_digital_ink.A1_2

class x_2 {
    val u = A1_2()
    var t = true
}
