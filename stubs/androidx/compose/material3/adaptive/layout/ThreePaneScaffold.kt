// Stands in for material3-adaptive's ThreePaneScaffoldScope: the scope a pane's content runs in.
package androidx.compose.material3.adaptive.layout

interface ThreePaneScaffoldScope
