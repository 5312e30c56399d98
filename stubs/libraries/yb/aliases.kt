// Stands in for kotlinx.serialization.encoding, minified.
package yb

typealias Encoder = kotlinx.serialization.encoding.Encoder
typealias Decoder = kotlinx.serialization.encoding.Decoder
typealias CompositeDecoder = kotlinx.serialization.encoding.CompositeDecoder
