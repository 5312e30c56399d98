// Stands in for ktor's ContentConvertException under an invented name.
package convert

typealias ConversionException = io.ktor.serialization.ContentConvertException
