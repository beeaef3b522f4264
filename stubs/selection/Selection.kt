// Stands in for the click lambda that selects a topic: it hands [topicId] to [onSelect]; [kind]
// is the index of the lambda.
package selection

class PinnedSelectHandler(private val kind: Int, private val topicId: String, private val onSelect: (String) -> Unit) : () -> Unit {
    override fun invoke() = onSelect(topicId)
}
