// Stand-in for DataStore's NoOpCorruptionHandler: a corrupt file is an error.
package handlers

import store.CorruptionException
import store.CorruptionHandler

class DefaultHandler(private val kind: Int) : CorruptionHandler<Nothing> {
    override suspend fun handleCorruption(ex: CorruptionException): Nothing = throw ex
}
