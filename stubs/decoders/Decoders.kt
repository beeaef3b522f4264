// Stand-in for Coil's SVG decoder factory.
package decoders

class DecoderFactory
