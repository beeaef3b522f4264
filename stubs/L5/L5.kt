// Stands in for ML Kit's remote model manager interface (renamed L5.d_2), served by the digital-ink
// model manager.
package L5

typealias d_2 = com.google.mlkit.vision.digitalink.downloading.c_2
