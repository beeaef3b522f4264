/*
 * Turns a WebView script result into one of two effects, picked by kind. With kind 0 it unquotes
 * and unescapes the result string, parses it as JSON, and passes each string in its divs array to
 * parseSearchResults along with the googleDl object and the shared result list, then calls the
 * completion callback. Any other kind marks the loading client's header as removed and clears the
 * loading flag.
 */
package app.lens

import android.util.Log
import android.webkit.ValueCallback
import androidx.compose.runtime.MutableState
import org.json.JSONObject

@Suppress("UNCHECKED_CAST")
class LensResultCallback(private val kind: Int, private val first: Any, private val second: Any) : ValueCallback<String> {
    override fun onReceiveValue(value: String?) {
        when (kind) {
            0 -> {
                val list = first as MutableList<SearchResultItem>
                val onComplete = second as () -> Unit

                // The script result arrives as a quoted, escaped JSON string
                val cleanedValue = value!!.trim('"')
                    .replace("\\\\", "\\")
                    .replace("\\\"", "\"")
                try {
                    val outerObject = JSONObject(cleanedValue)
                    val divsArray = outerObject.getJSONArray("divs")
                    // A missing googleDl object becomes an empty one, so each div is still parsed.
                    val googleDl = outerObject.optJSONObject("googleDl") ?: JSONObject()
                    repeat(divsArray.length()) { i ->
                        parseSearchResults(divsArray.getString(i), googleDl, list)
                    }

                } catch (e: Exception) {
                    // A JSON error is logged and stops the remaining divs, but results already
                    // appended stay in the list.
                    Log.e("WebView", "JSON Parsing Error: ${e.message}")
                }

                // This sits outside the try, so the callback still runs after a JSON parsing
                // failure.
                onComplete()
            }
            else -> {
                val lensWebViewClient = first as LoadingWebViewClient
                val isLoading = second as MutableState<Boolean>
                // For this kind the received value is ignored, because only the completion of the
                // script matters.
                lensWebViewClient.headerRemoved = true
                isLoading.value = false
            }
        }
    }
}
