// Stands in for the element type of a lazy list's items under its name values.Item.

package values

interface Item
