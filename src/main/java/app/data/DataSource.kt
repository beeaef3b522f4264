package app.data

/** The source that FlowCollectCoroutine captures and hands to its block; no caller uses a member of it. */
interface DataSource
