// Stands in for Compose's GraphicsLayer (the layer a node draws into) under its name drawing.GraphicsLayer.
package drawing

class GraphicsLayer
