// Stands in for kotlinx.serialization.encoding under invented names.
package encoding

typealias ValueDecoder = kotlinx.serialization.encoding.Decoder
typealias ValueEncoder = kotlinx.serialization.encoding.Encoder
