// Names the image search result item under its compiled name M7.f_2.
@file:Suppress("ClassName")

package M7

typealias f_2 = app.lens.SearchResultItem
