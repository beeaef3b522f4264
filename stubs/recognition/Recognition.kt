// Stands in for ML Kit's digital-ink model (renamed SessionCloseAction; `name` is its language
// tag) and recognizer options (renamed SessionCollectorAction).
package recognition

data class SessionCloseAction(val identifier: M5.b_2) {
    @JvmField val name: String = identifier.a
}

data class SessionCollectorAction(@JvmField val model: SessionCloseAction)
