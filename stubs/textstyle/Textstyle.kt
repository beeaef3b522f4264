// Stands in for androidx.compose.ui.text.SpanStyle under the name textstyle.SpanStyleData.

package textstyle

typealias SpanStyleData = androidx.compose.ui.text.SpanStyle
