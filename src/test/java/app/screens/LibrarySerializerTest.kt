/*
 * Checks that LibrarySerializer decodes JSON without the optional elements as nulls, leaves those
 * nulls out when encoding back, and rejects JSON that lacks the name.
 */
package app.screens

import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class LibrarySerializerTest {
    /**
     * Elements shared by both decodes; it has no name, so decoding it alone must fail.
     */
    private val required = """"uniqueId": "a:b", "funding": [], "developers": [], "artifactVersion": "1", "description": "d",
        "licenses": ["MIT"]"""

    @Test
    fun optionalElementsMayBeLeftOutAndARequiredOneMayNot() {
        val library = Json.decodeFromString(LibrarySerializer, """{$required, "name": "B"}""")
        assertNull(library.website)
        assertNull(library.scm)
        // Written back, the null optional elements are left out again.
        assertEquals("""{"uniqueId":"a:b","funding":[],"developers":[],"artifactVersion":"1","description":"d","name":"B","licenses":["MIT"]}""",
            Json.encodeToString(LibrarySerializer, library))

        // runCatching keeps the thrown exception so that its exact class, not a subclass, can be
        // compared.
        val missing = runCatching { Json.decodeFromString(LibrarySerializer, "{$required}") }.exceptionOrNull()
        assertEquals(SerializationException::class.java, missing?.javaClass)
    }
}
