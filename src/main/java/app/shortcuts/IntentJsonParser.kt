package app.shortcuts

import android.content.ComponentName
import android.net.Uri

import org.json.JSONObject

object IntentJsonParser {
    /**
     * A missing "action" yields an empty string rather than null, since optString defaults to "".
     * A missing "flags" yields 0.
     */
    fun parse(jsonString: String): IntentSpec {
        val json = JSONObject(jsonString)
        return IntentSpec(
            action = json.optString("action"),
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
                        // Values keep their org.json types, so toIntent must accept them or it
                        // throws.
                        put(key, it.get(key))
                    }
                }
            },
        )
    }
}
