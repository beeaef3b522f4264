// Stands in for ML Kit's digital-ink model (renamed SessionCloseAction; `name` is its language
// tag) and recognizer options (renamed SessionCollectorAction).
package recognition

data class SessionCloseAction(val identifier: M5.b_2) {
    val name: String get() = identifier.a
}

data class SessionCollectorAction(val model: SessionCloseAction)
