/*
 * Holds fixed in-memory sample data: ten shortcut categories and three tutorial entries tagged
 * with them. Each tutorial is a SyncGroup whose tags are taken from categories by list position,
 * then wrapped together with a single UserData into a UserNewsResource. Kotlin initializes object
 * properties in declaration order, so categories must stay declared above tutorials, or the
 * tutorials initializer would read it before it is set.
 */
package app.feed.ui

import app.data.UserNewsResource
import app.sync.SyncGroup
import app.sync.SyncItem
import model.AppTheme
import model.DarkThemeConfig
import model.UserData
import model.UserNewsResource
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant

/**
 * As an object, both lists are built once, on first access to ShortcutCatalog, and every caller
 * gets the same list instances.
 */
object ShortcutCatalog {
  /**
   * Tutorials pick tags by index, not by id, so reordering or inserting entries here changes their
   * tags. For example, categories[0] is id 10000, categories[1] is id 1 and categories[2] is id 2,
   * so categories.take(2) yields ids 10000 and 1. Ids are strings and do not follow list order:
   * 10000 comes first, then 1 to 5, then 99 to 102. The fifth argument is an upper-case action key
   * such as CALL_PHONE for ids 1 to 5, and it is empty for ids 10000 and 99 to 102.
   */
  val categories: List<SyncItem> = listOf(
    SyncItem("10000", "User Defined Actions", "User defined actions", "Use this category for user defined actions.", "", "https://static.example/assets/ic_topic_Architecture.svg"),
    SyncItem("1", "Call", "Call a contact", "Call a contact with gesture.", "CALL_PHONE", "https://static.example/assets/ic_topic_Compose.svg"),
    SyncItem("2", "SMS", "Send SMS to a contact", "Send SMS to a contact with gesture.", "SEND_SMS", "https://static.example/assets/ic_topic_Publishing-Distribution.svg"),
    SyncItem("3", "URL", "Open a web page", "Open a web page with gesture.", "OPEN_URL", "https://static.example/assets/ic_topic_Testing.svg"),
    SyncItem("4", "App", "Launch an app with gesture.", "Shortcut for your daily used apps, launch instantly with gesture.", "OPEN_APP", "https://static.example/assets/ic_topic_New-APIs-Libraries.svg"),
    SyncItem("5", "Settings", "Gesture for phone settings", "Quick access to phone settings with gesture.", "OPEN_SETTING", "https://static.example/assets/ic_topic_Performance.svg"),

    SyncItem("99", "For My Device", "Shortcuts for device actions", "Shortcuts for device actions.", "", "https://static.example/assets/ic_topic_Performance.svg"),
    SyncItem("100", "Google Apps", "Launch application", "Launch Gmail, Maps, Play Store, YouTube etc with gesture.", "", "https://static.example/assets/ic_topic_Headlines.svg"),
    SyncItem("101", "Social Apps", "Launch Settings page", "Launch Facebook, Messenger, WhatsApp, Instagram etc with gesture.", "", "https://static.example/assets/ic_topic_UI.svg"),
    SyncItem("102", "Icon Gestures", "Draw app icon to launch it", "Draw app icon with gestures and launch it.", "", "https://static.example/assets/ic_topic_Android-Studio.svg"),
  )

  /**
   * All tutorials wrap one shared UserData, so they report the same user state. Of ids 1, 2 and 3,
   * ids 1 and 3 are bookmarked, and 1 and 2 are viewed.
   */
  val tutorials: List<UserNewsResource> = UserData(
    bookmarkedNewsResources = setOf("1", "3"),
    viewedNewsResources = setOf("1", "2", "4"),
    followedTopics = emptySet(),
    themeBrand = AppTheme.ANDROID,
    darkThemeConfig = DarkThemeConfig.DARK,
    shouldHideOnboarding = false,
    showFloatingButton = false,
    circleToSearch = false,
    instantLaunch = false,
    gestureMatchScore = 2.0,
  ).let { userData ->
    listOf(
      SyncGroup(
        id = "1",
        name = "YouTube",
        description = "Open Gmail with G gesture",
        actionConfig = "https://android-developers.googleblog.com/2022/05/new-android-basics-with-compose-course.html",
        imageUrl = "https://developer.android.com/images/hero-assets/android-basics-compose.svg",
        publishDate = LocalDateTime(2022, 5, 4, 23, 0, 0, 0).toInstant(TimeZone.UTC),
        type = "Codelab",
        tags = listOf(categories[2], categories[1], categories[0]),
      ),
      SyncGroup(
        id = "2",
        name = "Open Calendar",
        description = "Open Calendar App",
        actionConfig = "https://youtu.be/-fJ6poHQrjM",
        imageUrl = "https://i.ytimg.com/vi/-fJ6poHQrjM/maxresdefault.jpg",
        publishDate = Instant.parse("2021-11-09T00:00:00.000Z"),
        type = "Video \uD83D\uDCFA",
        tags = categories.take(2),
      ),
      SyncGroup(
        id = "3",
        name = "Photos",
        description = "My most favourites Photos app from Google",
        actionConfig = "https://youtu.be/ZARz0pjm5YM",
        imageUrl = "https://i.ytimg.com/vi/ZARz0pjm5YM/maxresdefault.jpg",
        publishDate = Instant.parse("2021-11-01T00:00:00.000Z"),
        type = "Video \uD83D\uDCFA",
        tags = listOf(categories[2]),
      ),
    )
      .map { userNewsResource ->
        UserNewsResource(newsResource = userNewsResource, userData = userData)
      }
  }
}
