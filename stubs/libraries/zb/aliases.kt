// Stands in for kotlinx.serialization.internal, minified: what the plugin-generated serializers use, and the
// String, map and triple serializers. The library keeps its descriptor and string serializer internal; these are public equivalents.
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package zb

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.encoding.CompositeDecoder

typealias GeneratedSerializer<T> = kotlinx.serialization.internal.GeneratedSerializer<T>

object StringSerializer : KSerializer<String> by String.serializer()

@OptIn(kotlinx.serialization.SealedSerializationApi::class)
/** The descriptor of a class: its elements by name, in the order added; their descriptors come from the serializer. */
open class PluginGeneratedSerialDescriptor(
    override val serialName: String,
    private val generatedSerializer: GeneratedSerializer<*>?,
    final override val elementsCount: Int,
) : SerialDescriptor {
    private val names = ArrayList<String>(elementsCount)
    private val optional = BooleanArray(elementsCount)
    private val children by lazy { generatedSerializer?.childSerializers()?.map { it.descriptor }.orEmpty() }

    fun addElement(name: String, isOptional: Boolean = false) {
        optional[names.size] = isOptional
        names += name
    }

    override val kind: SerialKind get() = StructureKind.CLASS
    override fun getElementName(index: Int): String = names[index]
    override fun getElementIndex(name: String): Int = names.indexOf(name).takeIf { it >= 0 } ?: CompositeDecoder.UNKNOWN_NAME
    override fun getElementAnnotations(index: Int): List<Annotation> = emptyList()
    override fun getElementDescriptor(index: Int): SerialDescriptor = children[index]
    override fun isElementOptional(index: Int): Boolean = optional[index]
    override fun equals(other: Any?): Boolean = other is PluginGeneratedSerialDescriptor && other.serialName == serialName
    override fun hashCode(): Int = serialName.hashCode()
    override fun toString(): String = names.joinToString(", ", "$serialName(", ")")

    /** addElement, minified (the enum descriptor's). */
    fun j(name: String, isOptional: Boolean) = addElement(name, isOptional)
}

fun throwMissingFieldException(seen: Int, goldenMask: Int, descriptor: SerialDescriptor): Unit =
    kotlinx.serialization.internal.throwMissingFieldException(seen, goldenMask, descriptor)

/** The String serializer, under a second minified name; b its descriptor. */
object t0_2 {
    val a: KSerializer<String> = StringSerializer
    @JvmField val b: SerialDescriptor = StringSerializer.descriptor
}

/** A map's serializer over its keys' and values' serializers (kind 1: a linked map, as MapSerializer keeps its order). */
class F_2<K, V>(keys: KSerializer<K>, values: KSerializer<V>, kind: Int) :
    KSerializer<Map<K, V>> by kotlinx.serialization.builtins.MapSerializer(keys, values)

/** TripleSerializer over the serializers of a triple's first, second and third values (a, b and c). */
@Suppress("UNCHECKED_CAST")
class u0_2(@JvmField val a: KSerializer<*>, @JvmField val b: KSerializer<*>, @JvmField val c: KSerializer<*>) :
    KSerializer<Triple<Any?, Any?, Any?>> by kotlinx.serialization.builtins.TripleSerializer(
        a as KSerializer<Any?>, b as KSerializer<Any?>, c as KSerializer<Any?>,
    )
