/*
 * Uploads one multipart file part; the result's URL may be null.
 */
package network

import okhttp3.MultipartBody

/** The backend's media storage. */
interface MediaNetworkApi {
    suspend fun uploadMedia(file: MultipartBody.Part): MediaUploadResult
}

data class MediaUploadResult(val resourceUrl: String?)
