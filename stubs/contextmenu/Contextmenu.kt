// Stands in for foundation's context-menu scope and colours under their names in contextmenu (the
// same classes as w.ContextMenuScope and w.b_2).

package contextmenu

typealias MenuScope = w.ContextMenuScope
typealias MenuColors = w.b_2
