// Stands in for kotlinx.serialization.internal under an invented name: the list, map, nullable and String
// serializers that the builtins build (the kind argument is the library's internal marker; these ignore it).
package serialinternal

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable

typealias StringSerializer = zb.StringSerializer

typealias MapSerializer<K, V> = zb.F_2<K, V>

class ListSerializer<T>(element: KSerializer<T>, kind: Int) :
    KSerializer<List<T>> by kotlinx.serialization.builtins.ListSerializer(element)

@Suppress("UNCHECKED_CAST")
class NullableSerializer<T>(serializer: KSerializer<T>) :
    KSerializer<T?> by ((serializer as KSerializer<Any>).nullable as KSerializer<T?>)
