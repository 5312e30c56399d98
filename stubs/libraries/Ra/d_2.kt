// Stands in for ktor's KotlinxSerializationJsonExtensionProvider under its minified name.
package Ra

typealias d_2 = io.ktor.serialization.kotlinx.json.KotlinxSerializationJsonExtensionProvider
