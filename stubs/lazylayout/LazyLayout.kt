// Stands in for the lazy layout's item provider, item factory and prefetch state under their
// names in lazylayout.

package lazylayout

/** LazyLayoutItemProvider. */
typealias LazyItemProvider = C.J_2

/** LazyLayoutItemContentFactory. */
open class LazyLayoutItemFactory

/** LazyLayoutPrefetchState: nothing is prefetched here. */
open class LazyLayoutHost
