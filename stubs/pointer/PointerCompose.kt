// Stands in for a pointer hover event under its name pointer.SessionEvent.
package pointer

class SessionEvent(val entered: Boolean)
