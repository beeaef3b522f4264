package ink.gesture

/**
 * Marks the owner of the stroke manager's errors; the messages themselves go to the StatusListener.
 */
interface ErrorListener
