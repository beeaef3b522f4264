// Stands in for ML Kit's recognition request (renamed f4.f2_2): the client, its native recognizer
// and the ink to read.
package f4

import com.google.mlkit.vision.digitalink.internal.DigitalInkRecognizerJni

class f2_2(val recognizer: N5.a_2, val jni: DigitalInkRecognizerJni?, val ink: M5.f_2)
