package ink.gesture

/**
 * Marks the owner of the stroke manager's model downloads; while one is set, the languages'
 * downloaded flags are kept up to date.
 */
interface DownloadListener
