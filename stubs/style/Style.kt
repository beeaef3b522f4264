// Stands in for a content style passed to composables, under its name in style.
package style

/** Left to the theme here. */
class ContentStyle
