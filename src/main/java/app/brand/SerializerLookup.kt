/*
 * Resolves serializers for Kotlin classes and types, and reads one metadata table out of a
 * memory-mapped binary file. createSerializerFor matches well-known collection, map, tuple and
 * array classes and builds their serializers from the type-argument serializers it is given, in
 * argument order. When no class matches, it falls back to a class-based lookup. typeSerializers
 * resolves a list of type arguments either strictly or leniently. readMetadata walks a big-endian
 * table directory to find one tag, then scans that table's entry list and returns an object
 * positioned inside a little-endian region.
 */
package app.brand

import java.io.IOException
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.MappedByteBuffer

import kotlin.Pair
import kotlin.Triple
import kotlin.reflect.KClass
import kotlin.reflect.KType

object SerializerLookup {
    @JvmStatic
    fun createSerializerFor(
        kc: KClass<*>,
        serializers: ArrayList<tb.b_2>,
        elementClassifierIfArray: () -> Any?,
    ): tb.b_2? {
        // Each case indexes the list directly, so the list must hold enough serializers for the
        // chosen class: one for collections, two for maps, entries and pairs, three for Triple.
        // Too few throws IndexOutOfBoundsException.
        val serializer = when {
            // The trailing integer separates classes that share a constructor: 0 for the list
            // types, 1 for HashSet, 2 for Set and LinkedHashSet.
            kc == Collection::class || kc == List::class || kc == ArrayList::class ->
                zb.d_2(serializers[0], 0)
            kc == HashSet::class ->
                zb.d_2(serializers[0], 1)
            kc == Set::class || kc == LinkedHashSet::class ->
                zb.d_2(serializers[0], 2)
            kc == HashMap::class ->
                zb.F_2(serializers[0], serializers[1], 0)
            kc == Map::class || kc == LinkedHashMap::class ->
                zb.F_2(serializers[0], serializers[1], 1)
            kc == Map.Entry::class ->
                zb.U_2(serializers[0], serializers[1], 0)
            kc == Pair::class ->
                zb.U_2(serializers[0], serializers[1], 1)
            kc == Triple::class ->
                zb.u0_2(serializers[0], serializers[1], serializers[2])
            // The element-classifier lambda is called only for array classes, and its result is
            // cast unchecked to KClass<Any>.
            kc.java.isArray -> {
                val elementClassifier = elementClassifierIfArray() as KClass<Any>
                val elementSerializer = serializers[0]
                zb.n0_2(elementClassifier, elementSerializer)
            }
            else -> null
        }
        // When no case matched, the class and all given serializers, spread as varargs, go to the
        // class-based lookup.
        return if (serializer != null) serializer else zb.e0_2.a(
            kc,
            *serializers.toTypedArray()
        )
    }

    @JvmStatic
    @Throws(IOException::class)
    fun readMetadata(buffer: MappedByteBuffer): L2.b_2 {
        // Working on a duplicate keeps position and byte-order changes away from the caller's
        // buffer while reading the same content.
        val duplicate = buffer.duplicate()
        duplicate.order(ByteOrder.BIG_ENDIAN)
        (duplicate as Buffer).position(duplicate.position() + 4)
        // Masking reads the 16-bit count as unsigned, so it ranges from 0 to 65535 before the
        // limit check.
        val tableCount = duplicate.getShort().toInt() and 0xFFFF
        if (tableCount > 100) throw IOException("Cannot read metadata.")
        (duplicate as Buffer).position(duplicate.position() + 6)
        var offset: Long = -1
        // Each directory record is 16 bytes: a tag, 4 skipped bytes, an unsigned 32-bit offset and
        // 4 more skipped bytes. The first record whose tag matches wins.
        for (index in 0 until tableCount) {
            val tag = duplicate.getInt()
            (duplicate as Buffer).position(duplicate.position() + 4)
            val tableOffset = duplicate.getInt().toLong() and 0xFFFFFFFFL
            (duplicate as Buffer).position(duplicate.position() + 4)
            if (1_835_365_473 == tag) {
                offset = tableOffset
                break
            }
        }
        if (offset == -1L) throw IOException("Cannot read metadata.")
        // This converts the absolute table offset into a relative skip from the current position,
        // and the next line then skips the table's 12-byte header.
        val skip = (offset - duplicate.position()).toInt()
        (duplicate as Buffer).position(duplicate.position() + skip)
        (duplicate as Buffer).position(duplicate.position() + 12)
        val entryCount = duplicate.getInt().toLong() and 0xFFFFFFFFL
        var index = 0L
        // Each entry is 12 bytes: a tag, an offset relative to the table start and one ignored
        // int. For example, a table at 2000 with an entry offset of 40 moves to 2040.
        while (index < entryCount) {
            val tag = duplicate.getInt()
            val dataOffset = duplicate.getInt().toLong() and 0xFFFFFFFFL
            duplicate.getInt()
            if (1_164_798_569 == tag || 1_701_669_481 == tag) {
                (duplicate as Buffer).position((dataOffset + offset).toInt())
                val table = L2.b_2()
                // Everything read from here on is little-endian, and the returned table keeps this
                // buffer.
                duplicate.order(ByteOrder.LITTLE_ENDIAN)
                // The absolute getInt leaves the position unchanged. The value is the distance to
                // the root, so position 2040 with a value of 16 gives tablePosition 2056.
                val rootOffset = duplicate.getInt(duplicate.position())
                val tablePosition = duplicate.position() + rootOffset
                table.d = duplicate
                table.a = tablePosition
                // b subtracts the signed int stored at tablePosition, so 2056 minus 8 gives 2048,
                // and c is the short read at that position.
                table.b = tablePosition - duplicate.getInt(tablePosition)
                table.c = (table.d as ByteBuffer).getShort(table.b).toInt()
                return table
            }
            ++index
        }
        // Reached when the entry list has no matching tag, including when the list is empty.
        throw IOException("Cannot read metadata.")
    }

    @JvmStatic
    fun serializerForType(module: A9.C_2, type: KType): tb.b_2? =
        TypeLookup.serializerFor(module, type, false)

    @JvmStatic
    fun serializerOrNull(kc: KClass<*>): tb.b_2? =
        zb.e0_2.a(kc)
            ?: zb.m0_2.a[kc] as tb.b_2?

    @JvmStatic
    fun serializerOrThrow(kc: KClass<*>): tb.b_2 =
        serializerOrNull(kc) ?: zb.f0_2.g(kc)

    @JvmStatic
    fun typeSerializers(
        module: A9.C_2,
        typeArguments: List<KType>,
        throwIfMissing: Boolean,
    ): ArrayList<tb.b_2>? {
        // The strict branch passes true to the lookup and sends any miss to zb.f0_2.g. The lenient
        // branch returns null at the first type without a serializer, so [known, unknown] gives
        // null. An empty argument list gives an empty list in both branches.
        return if (throwIfMissing) {
            val list = ArrayList<tb.b_2>(typeArguments.size)
            for (type in typeArguments) {
                val serializer = TypeLookup.serializerFor(module, type, true)
                    ?: zb.f0_2.g(zb.f0_2.f(type))
                list.add(serializer)
            }
            list
        } else {
            val list = ArrayList<tb.b_2>(typeArguments.size)
            for (type in typeArguments) {
                val serializerForType = serializerForType(module, type)
                if (serializerForType != null) {
                    list.add(serializerForType)
                    continue
                }
                return null
            }
            list
        }
    }
}
