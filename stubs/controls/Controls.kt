// Stands in for a control panel's state, under its name in controls.
package controls

/** Nothing is kept here. */
class ControlState
