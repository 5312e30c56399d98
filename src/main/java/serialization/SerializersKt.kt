/*
 * Helpers that build serializers from TypeSpec values: nullable wrapping, map and list
 * serializers, and a hook that loads the string serializer.
 */
package serialization

import serialcore.TypeSpec
import serialinternal.ListSerializer
import serialinternal.MapSerializer
import serialinternal.NullableSerializer
import serialinternal.StringSerializer

fun String.Companion.initStringSerializer() {
    // Only refers to the StringSerializer object, which forces it to initialise; nothing is
    // returned.
    StringSerializer
}

fun <T> TypeSpec<T>.makeNullable(): TypeSpec<T?> {
    // Returning an already nullable spec unchanged avoids nesting NullableSerializer around it
    // twice.
    if (this.descriptor.isNullable) {
        // Already nullable, nothing to wrap
        @Suppress("UNCHECKED_CAST")
        return this as TypeSpec<T?>
    } else {
        return NullableSerializer<T>(this)
    }
}

fun <K, V> mapSerializer(
    keySerializer: TypeSpec<K>,
    valueSerializer: TypeSpec<V>,
): MapSerializer<K, V> {
    return MapSerializer(keySerializer, valueSerializer, 1)
}

fun <T> listSerializer(
    elementSerializer: TypeSpec<T>,
): ListSerializer<T> {
    return ListSerializer(elementSerializer, 0)
}
