// Stands in for kotlinx.serialization's UnknownFieldException under an invented name.
package support

typealias UnexpectedFieldException = Bb.UnknownFieldException
