// Stand-in names for androidx.sqlite's open helper and its configuration.
package helper

typealias OpenHelperFactory = androidx.sqlite.db.SupportSQLiteOpenHelper
typealias OpenHelperSettings = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration
