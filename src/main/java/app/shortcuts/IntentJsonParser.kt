package app.shortcuts

import android.content.ComponentName
import android.net.Uri

import org.json.JSONArray
import org.json.JSONObject

object IntentJsonParser {
    /**
     * A missing "action" yields null, as a null action is left out when written. A missing "flags"
     * yields 0.
     */
    fun parse(jsonString: String): IntentSpec {
        val json = JSONObject(jsonString)
        return IntentSpec(
            action = json.optString("action").takeIf { it.isNotEmpty() },
            data = json.optString("data").takeIf { it.isNotEmpty() }?.let { Uri.parse(it) },
            type = json.optString("type").takeIf { it.isNotEmpty() },
            categories = json.optJSONArray("categories")?.let {
                buildSet {
                    repeat(it.length()) { i ->
                        add(it.getString(i))
                    }
                }
            },
            component = json.optJSONObject("component")?.let {
                // getString throws JSONException if either name is absent, so a component object
                // must carry both.
                ComponentName(it.getString("packageName"), it.getString("className"))
            },
            flags = json.optInt("flags"),
            extras = json.optJSONObject("extras")?.let {
                buildMap {
                    for (key in it.keys()) {
                        // JSON null becomes null and an array a list of its values, the forms that
                        // toIntent accepts; other values keep their org.json types.
                        put(key, when (val value = it.get(key)) {
                            JSONObject.NULL -> null
                            is JSONArray -> ArrayList(List(value.length()) { i -> value.get(i) })
                            else -> value
                        })
                    }
                }
            },
        )
    }
}
