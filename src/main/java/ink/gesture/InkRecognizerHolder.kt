package ink.gesture

internal class InkRecognizerHolder() {

    val modelManager: J5.e_2
    var model: M5.a_2? = null
    var recognizer: N5.a_2? = null

    init {
        // Fetches the shared model manager instance
        modelManager = synchronized(J5.e_2::class.java) {
            K5.f_2.c().a(J5.e_2::class.java) as J5.e_2
        }
    }
}
