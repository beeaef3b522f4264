package app.menu

import app.sync.SyncRepository

/** Hands its [repository] to the blocks that sync through it. */
class SyncHolder(val repository: SyncRepository)
