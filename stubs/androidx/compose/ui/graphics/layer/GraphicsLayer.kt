// Stands in for androidx.compose.ui.graphics.layer's GraphicsLayer, the layer a node draws into
// (nothing is drawn here).

package androidx.compose.ui.graphics.layer

class GraphicsLayer
