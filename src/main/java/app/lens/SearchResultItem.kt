package app.lens

import java.util.UUID

// Data model for Search Result card
data class SearchResultItem (
    val id : UUID = UUID.randomUUID(),
    val thumbnail: String?,
    val thumbnailLink: String?,
    val faviconSrc: String?,
    val faviconDataSrc: String?,
    val title: String?,
    val description: String?,
    val link: String?,
    val height: Int?,
    val width: Int?,
    val price: String?
)
