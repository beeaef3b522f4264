package app.motion

import app.analytics.EventLogger
import app.analytics.logNewsResourceOpened
import model.UserNewsResource

/** A shortcut card's action ([kind] is the index of the compiled lambda): logs [item] as opened, then hands it to [onEdit]. */
fun ResultCardLambda(logger: EventLogger, item: UserNewsResource, onEdit: (UserNewsResource) -> Unit, kind: Int): () -> Unit = {
    logger.logNewsResourceOpened(item.id)
    onEdit(item)
}
