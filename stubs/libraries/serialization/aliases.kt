// Stands in for kotlinx.serialization under invented names.
package serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable as builtinNullable

typealias TypeSpec = KSerializer<*>

/** Marks a class whose serializer is written by hand beside it. */
@Target(AnnotationTarget.CLASS)
annotation class SerializableClass

fun <T> ListSerializer(elementSerializer: KSerializer<T>): KSerializer<List<T>> =
    kotlinx.serialization.builtins.ListSerializer(elementSerializer)

val <T : Any> KSerializer<T>.nullable: KSerializer<T?>
    get() = builtinNullable
