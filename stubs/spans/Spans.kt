// Stands in for the text module's TypefaceSpan wrapper under the name spans.TypefaceSpanCompat
// (Android's own TypefaceSpan(Typeface) does the work).

package spans

typealias TypefaceSpanCompat = android.text.style.TypefaceSpan
