/*
 * Checks that event frames decode with the shared JSON configuration. A Ready frame is read both
 * as a generic frame, for its type, and as its full type, with the snake_case wire keys mapped
 * onto properties. Frames missing required fields throw.
 */
package app.event

import app.ratelimit.JsonConfig
import kotlinx.serialization.SerializationException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class FramesTest {
    private val json = JsonConfig.json

    @Test
    fun readyDecodesByItsTypeWithTheWireKeys() {
        val text = """{"type":"Ready","users":[{"_id":"U1","username":"ann","display_name":"Ann"}],
            "servers":[{"_id":"S1","name":"Home","channels":["C1"]}],
            "channels":[{"_id":"C1","channel_type":"TextChannel","name":"general","server":"S1"}],
            "emojis":[],"extra":1}"""
        // The unknown extra key does not stop decoding, so the configuration ignores keys that
        // have no property.
        assertEquals("Ready", json.decodeFromString(AnyFrame.serializer(), text).type)
        val ready = json.decodeFromString(ReadyFrame.serializer(), text)
        assertEquals("Ann", ready.users.single().displayName)
        assertEquals(listOf("C1"), ready.servers.single().channelIds)
        assertEquals("S1", ready.channels.single().brandId)
        // voice_states is optional and defaults to an empty list.
        assertEquals(emptyList<Any>(), ready.voiceStates)
    }

    @Test
    fun aFrameWithoutItsRequiredFieldsIsRefused() {
        assertThrows(SerializationException::class.java) { json.decodeFromString(ReadyFrame.serializer(), """{"type":"Ready"}""") }
        // A frame with no type is refused even when read only as a generic frame.
        assertThrows(SerializationException::class.java) { json.decodeFromString(AnyFrame.serializer(), """{"id":"x"}""") }
    }
}
