// Stands in for the source of a shown content item, under its name in content.
package content

/** Nothing is kept here. */
class ContentSource
