// Stands in for kotlinx.serialization.internal under invented names.
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package generated

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor

typealias ClassSerializer<T> = kotlinx.serialization.internal.GeneratedSerializer<T>
typealias ClassDescriptor = zb.PluginGeneratedSerialDescriptor

object TextSerializer {
    @JvmField
    val instance: KSerializer<String> = String.serializer()
}

object LongValueSerializer {
    @JvmField
    val instance: KSerializer<Long> = Long.serializer()
}

object MissingFields {
    @JvmStatic
    fun report(seen: Int, goldenMask: Int, descriptor: SerialDescriptor): Unit =
        kotlinx.serialization.internal.throwMissingFieldException(seen, goldenMask, descriptor)
}
