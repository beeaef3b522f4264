// Stands in for the app's news items under their names in x7.
@file:Suppress("ClassName")

package x7

typealias j_2 = model.UserNewsResource
typealias c_2 = app.sync.NewsItem
