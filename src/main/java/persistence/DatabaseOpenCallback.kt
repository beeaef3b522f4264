package persistence

import androidx.room.migration.Migration
import app.sqlite.SchemaCallback
import androidx.sqlite.db.SupportSQLiteDatabase
import sg.telletia.gesturego.app.core.database.NiaDatabase_Impl

/**
 * The schema of NiaDatabase (version 13): saved gesture items, their topics and the links between
 * them, the full-text tables over both, and recent search queries.
 */
class DatabaseOpenCallback(private val database: NiaDatabase_Impl) : SchemaCallback.Delegate(13) {
    override fun createAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `news_resources` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `content` TEXT NOT NULL, `url` TEXT NOT NULL, `header_image_url` TEXT, `publish_date` INTEGER NOT NULL, `type` TEXT NOT NULL, `gesture` TEXT, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `news_resources_topics` (`news_resource_id` TEXT NOT NULL, `topic_id` TEXT NOT NULL, PRIMARY KEY(`news_resource_id`, `topic_id`))")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_news_resources_topics_topic_id` ON `news_resources_topics` (`topic_id`)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `topics` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `shortDescription` TEXT NOT NULL, `longDescription` TEXT NOT NULL, `url` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, PRIMARY KEY(`id`))")
        db.execSQL("CREATE VIRTUAL TABLE IF NOT EXISTS `newsResourcesFts` USING FTS4(`newsResourceId` TEXT NOT NULL, `title` TEXT NOT NULL, `content` TEXT NOT NULL)")
        db.execSQL("CREATE VIRTUAL TABLE IF NOT EXISTS `topicsFts` USING FTS4(`topicId` TEXT NOT NULL, `name` TEXT NOT NULL, `shortDescription` TEXT NOT NULL, `longDescription` TEXT NOT NULL)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `recentSearchQueries` (`query` TEXT NOT NULL, `queriedDate` INTEGER NOT NULL, PRIMARY KEY(`query`))")
    }

    override fun dropAllTables(db: SupportSQLiteDatabase) {
        for (table in listOf("news_resources", "news_resources_topics", "topics", "newsResourcesFts", "topicsFts", "recentSearchQueries")) {
            db.execSQL("DROP TABLE IF EXISTS `$table`")
        }
    }
}

/** The auto-migration from [from] to the next version; the schema did not change between them. */
class SchemaMigration(from: Int, flags: Int = 0) : Migration(from, from + 1) {
    override fun migrate(db: SupportSQLiteDatabase) {}
}

/** The auto-migration that ends at [to]; the schema did not change either. */
class TableMigration(to: Int) : Migration(to - 1, to) {
    override fun migrate(db: SupportSQLiteDatabase) {}
}
