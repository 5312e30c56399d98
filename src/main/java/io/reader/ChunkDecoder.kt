/*
 * Runs one suspend step whose meaning depends on an integer kind. Kinds 0 and 1 decode a
 * ChunkReader or ByteReader with the stored charset, options and t_2, then forward the result to
 * the next ChunkStep. Any other kind treats the value as a selection flag and either draws or
 * releases a render node.
 */
package io.reader

import channel.ChannelFlushAction
import channel.ChannelWriter
import io.decode.ChunkReader
import bytes.ByteReader
import decode.DecodeOptions
import step.ChunkStep
import io.ktor.utils.io.t_2
import java.nio.charset.Charset
import render.RenderHelper
import render.RenderNode
import focus.FocusStateHolder

/**
 * Every field is typed Any and cast per kind, so the same slot holds different objects: step is a
 * ChunkStep or a RenderNode, and decoder is DecodeOptions or a FocusStateHolder.
 */
class ChunkDecoder(
    private val kind: Int,
    private val step: Any,
    private val charset: Any,
    private val decoder: Any,
    private val activity: Any
) : ChunkStep {
    override suspend operator fun invoke(value: Any?) {
        // A value or field that does not match the kind fails its cast with ClassCastException,
        // for example kind 0 given a ByteReader.
        when (kind) {
            0 -> {
                // ChunkReader
                val packet = value as ChunkReader
                val result = packet.decode(
                    charset as Charset,
                    decoder as DecodeOptions,
                    activity as t_2,
                )
                (step as ChunkStep)(result)
            }
            1 -> {
                // ByteReader
                val source = value as ByteReader
                val result = source.decode(
                    charset as Charset,
                    decoder as DecodeOptions,
                    activity as t_2,
                )
                (step as ChunkStep)(result)
            }
            else -> {
                // Here value is a Boolean flag, decoder the focus holder and step the node
                val isSelected = value as Boolean
                val focus = decoder as FocusStateHolder
                val node = step as RenderNode

                // Drawing needs both the flag and visibility; a selected but hidden node is
                // released instead.
                if (isSelected && node.isVisible()) {
                    val m = focus.currentFocus()

                    // Here charset is reused as the ChannelWriter canvas and activity as the
                    // ChannelFlushAction scope.
                    RenderHelper.draw(
                        node = node,
                        modifier = m,
                        canvas = charset as ChannelWriter,
                        scope = activity as ChannelFlushAction,
                        focus = focus.onFocus
                    )
                } else {
                    RenderHelper.release(node)
                }
            }
        }
    }
}
