// Stands in for kotlinx.serialization's UnknownFieldException (internal to the library), minified.
package Bb

import kotlinx.serialization.SerializationException

class UnknownFieldException(index: Int) : SerializationException("An unknown field for index $index")
