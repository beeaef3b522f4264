package app.ui

import app.lens.SearchResultScreenKt
import androidx.compose.runtime.Composer

/** Restarts ShimmerImageSearchResult with the changed flags it was first composed with. */
class ComposableLambda(private val changed: Int, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) = SearchResultScreenKt.ShimmerImageSearchResult(composer, changed or 1)
}
