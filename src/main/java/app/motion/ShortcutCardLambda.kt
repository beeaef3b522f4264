package app.motion

import app.analytics.EventLogger
import app.analytics.logNewsResourceOpened
import model.UserNewsResource

/** A shortcut card's action ([kind] is not read): logs [item] as opened, then hands it to [onEdit]. */
fun ShortcutCardLambda(logger: EventLogger, item: UserNewsResource, onEdit: (UserNewsResource) -> Unit, kind: Int): () -> Unit = {
    logger.logNewsResourceOpened(item.id)
    onEdit(item)
}
