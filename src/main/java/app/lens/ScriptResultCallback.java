/*
 * Ignores the script's result value and only writes a debug log line once the script has run.
 */
package app.lens;

import android.util.Log;
import android.webkit.ValueCallback;

public final class ScriptResultCallback implements ValueCallback<String> {
    @Override // android.webkit.ValueCallback
    public final void onReceiveValue(String value) {
        Log.d("WebViewScreen", "Script 1 executed");
    }
}
