package app.news.model

/** A row of a keyed list: its [item]'s key identifies the row. */
class ListEntry(val item: Map.Entry<Any?, Any?>)
