/*
 * Converts AstNode values to and from kotlinx.serialization formats using a descriptor of 18 named
 * elements. The order of the elements in the descriptor fixes the indices that childSerializers
 * and deserialize both depend on, so these must change together. Decoding takes the elements in
 * whatever order the format gives them. It records each one in a bit mask and builds the node
 * through a constructor that takes that mask first. Encoding is handed entirely to AstNode's own
 * write$Self.
 */
package app.serialization

import chat.stoat.ndk.AstNode
import kotlinx.serialization.KSerializer
import Bb.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import zb.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object AstNodeSerializer : GeneratedSerializer<AstNode> {
    /**
     * The descriptor is named chat.stoat.ndk.AstNode and sized for 18 elements. Each addElement
     * call takes the next index, so type is 0 and endColumn is 17, and every element is added with
     * false as its second argument.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "chat.stoat.ndk.AstNode",
        this,
        18
    ).apply {
        addElement("type", false)
        addElement("stringType", false)
        addElement("children", false)
        addElement("text", false)
        addElement("url", false)
        addElement("level", false)
        addElement("listType", false)
        addElement("delimiterType", false)
        addElement("listStart", false)
        addElement("listTight", false)
        addElement("fence", false)
        addElement("title", false)
        addElement("onEnter", false)
        addElement("onExit", false)
        addElement("startLine", false)
        addElement("endLine", false)
        addElement("startColumn", false)
        addElement("endColumn", false)
    }

    /**
     * Returns one serializer per descriptor index, in the same order. Only type (Int) and
     * stringType (String) are non-nullable. children reuses the lazily held entry at index 2 of
     * AstNode's $childSerializers, wrapped as nullable, and the unchecked cast assumes that entry
     * serializes List<AstNode>.
     */
    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            IntSerializer,
            StringSerializer,
            (AstNode.`$childSerializers`[2].value as KSerializer<List<AstNode>>).nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            IntSerializer.nullable,
            IntSerializer.nullable,
            IntSerializer.nullable,
            IntSerializer.nullable,
            BooleanSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            IntSerializer.nullable,
            IntSerializer.nullable,
            IntSerializer.nullable,
            IntSerializer.nullable,
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): AstNode {
        val localDesc = descriptor
        val input = decoder.beginStructure(localDesc)
        // This is the same lazy array childSerializers uses. Its index 2 value is read only when
        // the children element actually appears.
        val lazySerializers = AstNode.`$childSerializers`
        var readAll = true
        // bit mask of the elements that were read
        var seen = 0
        // Elements absent from the input keep these starting values: 0 for type and null for all
        // the others, including stringType. Only seen records which ones were actually read.
        var type = 0
        var stringType: String? = null
        var children: List<AstNode>? = null
        var text: String? = null
        var url: String? = null
        var level: Int? = null
        var listType: Int? = null
        var delimiterType: Int? = null
        var listStart: Int? = null
        var listTight: Boolean? = null
        var fence: String? = null
        var title: String? = null
        var onEnter: String? = null
        var onExit: String? = null
        var startLine: Int? = null
        var endLine: Int? = null
        var startColumn: Int? = null
        var endColumn: Int? = null
        // Loops until decodeElementIndex returns -1, which ends the structure. Indices come in the
        // order the format yields them, not necessarily 0 through 17.
        while (readAll) {
            val index = input.decodeElementIndex(localDesc)
            // Any index other than -1 or 0 through 17 throws UnknownFieldException carrying that
            // index.
            when (index) {
                -1 -> readAll = false
                0 -> {
                    // Bit i of seen is set for element index i. For example, reading only type and
                    // url gives 0x1 or 0x10 = 0x11.
                    seen = seen or 1
                    type = input.decodeIntElement(localDesc, 0)
                }
                1 -> {
                    seen = seen or 0x2
                    stringType = input.decodeStringElement(localDesc, 1)
                }
                2 -> {
                    seen = seen or 0x4
                    // The current value is passed as the previous-value argument, so if an element
                    // arrives twice the decoder is given what was read first. Every nullable
                    // element below follows the same pattern.
                    children = input.decodeNullableSerializableElement(
                        localDesc,
                        2,
                        lazySerializers[2].value as KSerializer<List<AstNode>>,
                        children
                    )
                }
                3 -> {
                    seen = seen or 0x8
                    text = input.decodeNullableSerializableElement(localDesc, 3, StringSerializer, text)
                }
                4 -> {
                    seen = seen or 0x10
                    url = input.decodeNullableSerializableElement(localDesc, 4, StringSerializer, url)
                }
                5 -> {
                    seen = seen or 0x20
                    level = input.decodeNullableSerializableElement(localDesc, 5, IntSerializer, level)
                }
                6 -> {
                    seen = seen or 0x40
                    listType = input.decodeNullableSerializableElement(localDesc, 6, IntSerializer, listType)
                }
                7 -> {
                    seen = seen or 0x80
                    delimiterType = input.decodeNullableSerializableElement(localDesc, 7, IntSerializer, delimiterType)
                }
                8 -> {
                    seen = seen or 0x100
                    listStart = input.decodeNullableSerializableElement(localDesc, 8, IntSerializer, listStart)
                }
                9 -> {
                    seen = seen or 0x200
                    listTight = input.decodeNullableSerializableElement(localDesc, 9, BooleanSerializer, listTight)
                }
                10 -> {
                    seen = seen or 0x400
                    fence = input.decodeNullableSerializableElement(localDesc, 10, StringSerializer, fence)
                }
                11 -> {
                    seen = seen or 0x800
                    title = input.decodeNullableSerializableElement(localDesc, 11, StringSerializer, title)
                }
                12 -> {
                    seen = seen or 0x1000
                    onEnter = input.decodeNullableSerializableElement(localDesc, 12, StringSerializer, onEnter)
                }
                13 -> {
                    seen = seen or 0x2000
                    onExit = input.decodeNullableSerializableElement(localDesc, 13, StringSerializer, onExit)
                }
                14 -> {
                    seen = seen or 0x4000
                    startLine = input.decodeNullableSerializableElement(localDesc, 14, IntSerializer, startLine)
                }
                15 -> {
                    seen = seen or 0x8000
                    endLine = input.decodeNullableSerializableElement(localDesc, 15, IntSerializer, endLine)
                }
                16 -> {
                    seen = seen or 0x10000
                    startColumn = input.decodeNullableSerializableElement(localDesc, 16, IntSerializer, startColumn)
                }
                17 -> {
                    seen = seen or 0x20000
                    endColumn = input.decodeNullableSerializableElement(localDesc, 17, IntSerializer, endColumn)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // Closes the structure opened by beginStructure. This runs only after -1 has ended the
        // loop.
        input.endStructure(localDesc)
        // The constructor receives the seen mask first, then the 18 element values in descriptor
        // order, then a trailing null.
        return AstNode(
            seen,
            type,
            stringType,
            children,
            text,
            url,
            level,
            listType,
            delimiterType,
            listStart,
            listTight,
            fence,
            title,
            onEnter,
            onExit,
            startLine,
            endLine,
            startColumn,
            endColumn,
            null
        )
    }

    override fun serialize(
        encoder: Encoder,
        value: AstNode
    ) {
        // Encoding is delegated to AstNode.write$Self, which gets the open composite encoder and
        // the descriptor. This method only brackets that call with beginStructure and
        // endStructure.
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        AstNode.`write$Self`(value, output, desc)
        output.endStructure(desc)
    }

}
