package app.callbacks

import model.UserNewsResource

/** The callbacks a list item takes when its caller gives none: they do nothing. */
object DefaultCallbacks {
    val onEdit: (UserNewsResource) -> Unit = {}
    val onLongClick: (UserNewsResource) -> Unit = {}
}
