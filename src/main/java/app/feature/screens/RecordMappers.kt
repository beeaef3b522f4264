package app.feature.screens

import app.sync.SyncGroup
import app.topic.model.PopulatedPage

/** Maps the rows the queries read to the domain model. */
object RecordMappers {
    @JvmStatic fun toSyncGroup(page: PopulatedPage): SyncGroup = page.toDomain()
}
