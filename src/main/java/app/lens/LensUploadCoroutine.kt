/*
 * Runs a coroutine body, written by hand as a SuspendLambda, that evaluates a script in the page
 * of a held WebView with an image string embedded in it. invoke makes a fresh instance through
 * create and runs invokeSuspend on it once. create carries over imageUrl, the result list and the
 * WebView holder. invokeSuspend clears the shared result list, escapes the image string into the
 * script's single-quoted literal, evaluates the script, and hands the script's return value to
 * ScriptResultCallback. The body never suspends and finishes in a single step.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.lens

import android.webkit.WebView
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

/**
 * The arity of 2 given to SuspendLambda matches the Function2 shape, which takes a scope and a
 * continuation.
 */
internal class LensUploadCoroutine(
    val imageUrl: String?,
    val searchResults: MutableList<Any?>,
    val webViewRef: MutableState<WebView?>,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    /**
     * A ClassCastException is thrown if value is not a CoroutineScope or continuation is not a
     * Continuation.
     */
    override fun invoke(value: Any?, continuation: Any?): Any? =
        (this.create(value as CoroutineScope, continuation as Continuation<*>) as LensUploadCoroutine)
            .invokeSuspend(Result.success(Unit))

    /**
     * The new instance carries over the captured imageUrl, list and WebView holder. The scope value
     * itself is not kept.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        LensUploadCoroutine(imageUrl, this.searchResults, this.webViewRef, completion as Continuation<Any?>)

    override fun invokeSuspend(result: Result<Any?>): Any {
        // A failed Result is rethrown here, before the list is cleared or any script runs.
        result.getOrThrow()
        // A null imageUrl does nothing and leaves the existing results untouched.
        if (imageUrl != null) {
            // This runs before the null-safe WebView call, so results are dropped even when no
            // WebView is held.
            searchResults.clear()
            // If the holder is empty, nothing is evaluated. String.format fills the template's
            // single %s, which sits inside single quotes, with the escaped value.
            webViewRef.value?.evaluateJavascript(
                String.format(
                    "const _0x4be616=_0x586e;(function(_0xda1950,_0x2dfae1){const _0x4e0cec=_0x586e,_0x1d18f4=_0xda1950();while(!![]){try{const _0x590cd0=parseInt(_0x4e0cec(0x153))/0x1+parseInt(_0x4e0cec(0x13b))/0x2*(-parseInt(_0x4e0cec(0x14c))/0x3)+-parseInt(_0x4e0cec(0x14b))/0x4+parseInt(_0x4e0cec(0x152))/0x5*(parseInt(_0x4e0cec(0x145))/0x6)+parseInt(_0x4e0cec(0x14f))/0x7*(parseInt(_0x4e0cec(0x139))/0x8)+parseInt(_0x4e0cec(0x138))/0x9*(parseInt(_0x4e0cec(0x141))/0xa)+parseInt(_0x4e0cec(0x147))/0xb*(-parseInt(_0x4e0cec(0x14d))/0xc);if(_0x590cd0===_0x2dfae1)break;else _0x1d18f4['push'](_0x1d18f4['shift']());}catch(_0x536772){_0x1d18f4['push'](_0x1d18f4['shift']());}}}(_0x5c1c,0x919be));function _0x5c1c(){const _0x58be63=['encoded_image','hidden','input','file','10PgtKqh','filename.jpg','submit','display','6lOhxik','body','115049iuuWpv','POST','none','style','3463072DkKqsJ','11991luQOYI','1884JUdWNu','appendChild','8006033NPFYyX','name','createElement','4708190mACJxA','531626JbVMmM','removeChild','items','type','https://lens.google.com/v3/upload','method','multipart/form-data','charCodeAt','files','length','7263198dvlXMg','8oOKaNn','form','160QQexNU','split'];_0x5c1c=function(){return _0x58be63;};return _0x5c1c();}const LENS_URL=_0x4be616(0x157);function dataUriToFile(_0x1e523e){const _0x2e4257=_0x4be616,_0x36ed7c=atob(_0x1e523e['split'](',')[0x1]),_0x33c22b=_0x1e523e['split'](',')[0x0][_0x2e4257(0x13c)](':')[0x1]['split'](';')[0x0],_0x122567=new ArrayBuffer(_0x36ed7c[_0x2e4257(0x15c)]),_0x30eb76=new Uint8Array(_0x122567);for(let _0x92c86a=0x0;_0x92c86a<_0x36ed7c['length'];_0x92c86a++){_0x30eb76[_0x92c86a]=_0x36ed7c[_0x2e4257(0x15a)](_0x92c86a);}const _0x8c4f59=new Blob([_0x122567],{'type':_0x33c22b}),_0x2bd3bd=new File([_0x8c4f59],_0x2e4257(0x142),{'type':_0x33c22b});return _0x2bd3bd;}function makeLensRequestViaIframe(_0x3ffa9c,_0x440ce5,_0x57a0aa){const _0x4e6018=_0x4be616,_0x364753=dataUriToFile(_0x3ffa9c),_0x13ef61=document[_0x4e6018(0x151)](_0x4e6018(0x13a));_0x13ef61['action']=LENS_URL,_0x13ef61[_0x4e6018(0x158)]=_0x4e6018(0x148),_0x13ef61['enctype']=_0x4e6018(0x159),_0x13ef61[_0x4e6018(0x14a)][_0x4e6018(0x144)]=_0x4e6018(0x149);const _0x359c7a=document['createElement'](_0x4e6018(0x13f));_0x359c7a['name']=_0x4e6018(0x13d),_0x359c7a['type']=_0x4e6018(0x140);const _0x5a6bf0=new DataTransfer();_0x5a6bf0[_0x4e6018(0x155)]['add'](_0x364753),_0x359c7a[_0x4e6018(0x15b)]=_0x5a6bf0[_0x4e6018(0x15b)],_0x13ef61[_0x4e6018(0x14e)](_0x359c7a);const _0x56973e=document[_0x4e6018(0x151)]('input');_0x56973e[_0x4e6018(0x150)]='processed_image_dimensions',_0x56973e[_0x4e6018(0x156)]=_0x4e6018(0x13e),_0x56973e['value']='100,100',_0x13ef61['appendChild'](_0x56973e),document[_0x4e6018(0x146)][_0x4e6018(0x14e)](_0x13ef61),_0x13ef61[_0x4e6018(0x143)](),document[_0x4e6018(0x146)][_0x4e6018(0x154)](_0x13ef61);}var imageData='%s';function _0x586e(_0x45b9fe,_0x39363c){const _0x5c1c0d=_0x5c1c();return _0x586e=function(_0x586edb,_0xc9c604){_0x586edb=_0x586edb-0x138;let _0x44532b=_0x5c1c0d[_0x586edb];return _0x44532b;},_0x586e(_0x45b9fe,_0x39363c);}makeLensRequestViaIframe(imageData,0x64,0x64);",
                    escapeJsString(imageUrl)
                ),
                ScriptResultCallback()
            )
        }
        // Returning Unit rather than a suspension marker completes the coroutine right away.
        return Unit
    }

    private fun escapeJsString(value: String): String {
        // The initial capacity is only a lower bound, because escapes make the output longer than
        // the input.
        val sb = StringBuilder(value.length)
        for (c in value) {
            when {
                c == '\\' -> sb.append("\\\\")
                c == '\'' -> sb.append("\\'")
                c == '"' -> sb.append("\\\"")
                c == '\n' -> sb.append("\\n")
                c == '\r' -> sb.append("\\r")
                c < ' ' || c == '\u2028' || c == '\u2029' || c == '<' || c == '>' ->
                    sb.append(String.format("\\u%04x", c.code))
                else -> sb.append(c)
            }
        }
        // An empty input gives an empty string, which leaves the literal as ''.
        return sb.toString()
    }
}
