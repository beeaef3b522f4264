package app.data

import app.sync.SyncGroup
import model.UserData
import model.UserNewsResource

/** A saved item joined with the user's bookmarks and views. */
fun UserNewsResource(newsResource: SyncGroup, userData: UserData): UserNewsResource = with(newsResource) {
    UserNewsResource(
        id, name, description, actionConfig, imageUrl, publishDate, type, gesture, tags,
        id in userData.bookmarkedNewsResources, id in userData.viewedNewsResources,
    )
}
