// Stands in for androidx.compose.ui.text.android.style's TypefaceSpan: Android's own
// TypefaceSpan(Typeface) does the work.

package androidx.compose.ui.text.android.style

typealias TypefaceSpan = android.text.style.TypefaceSpan
