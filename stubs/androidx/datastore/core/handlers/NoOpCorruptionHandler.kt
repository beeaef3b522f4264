// Stands in for androidx.datastore's NoOpCorruptionHandler: a corrupt file is an error.
package androidx.datastore.core.handlers

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.CorruptionHandler

class NoOpCorruptionHandler(private val kind: Int) : CorruptionHandler<Nothing> {
    override suspend fun handleCorruption(ex: CorruptionException): Nothing = throw ex
}
