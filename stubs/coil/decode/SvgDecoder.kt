// Stands in for coil-svg's SvgDecoder and its Factory.
package coil.decode

class SvgDecoder {
    class Factory
}
