/*
 * Success variant of TopicsResult; toString prints it as Success(...).
 */
package app.assistant

data class TopicsSuccess(
    val settings: UserEditableSettings,
    val topics: List<Any?>
) : TopicsResult {
    override fun toString(): String = "Success(settings=$settings, topics=$topics)"
}
