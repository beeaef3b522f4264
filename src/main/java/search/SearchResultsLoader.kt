package search

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.lens.SearchResultItem
import app.lens.TransparentWebview

/**
 * The search sheet's loader: app.lens's TransparentWebview, reporting loading while a search URL
 * is being uploaded and done when the results page has been read.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun SearchResultsLoader(url: String?, searchResults: MutableList<Any>, onLoading: (Boolean) -> Unit) {
    LaunchedEffect(url) { onLoading(url != null) }
    TransparentWebview(url, searchResults as MutableList<SearchResultItem>) { onLoading(false) }
}
