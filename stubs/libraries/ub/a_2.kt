// Stands in for kotlinx.serialization's builtin serializers (BuiltinSerializersKt), minified: d is String.serializer().
package ub

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer

object a_2 {
    @JvmStatic
    fun d(companion: String.Companion): KSerializer<String> = companion.serializer()
}
