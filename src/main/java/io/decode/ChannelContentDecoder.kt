/*
 * Converts a response into a decoded value only for UTF-8 text and a target class of hb.h_2, then
 * passes that value, or null in every other case, to the wrapped delegate.
 */
package io.decode

import La.g_2
import Oa.b_2
import Ra.h_2
import Ra.j
import Ya.a_2
import hb.i_2
import app.brand.G6_2
import app.brand.Q6_2
import app.brand.u5_2
import java.nio.charset.Charset

class ChannelContentDecoder(
    private val delegate: i_2,
    private val serializer: g_2,
    private val charset: Charset,
    private val typeInfo: a_2,
    private val body: Any?
) : i_2 {
    override suspend fun b(value: Any?) {
        // Throws ClassCastException unless value is a j.
        val response = value as j
        var result: Any? = null
        if (charset == Charsets.UTF_8 && typeInfo.a == hb.h_2::class) {
            val options = Q6_2.b(typeInfo)
            val converter = G6_2.c(response.a.b, options)
            val outputChannel = h_2(response, body, converter, charset, null)
            val referenceChannel = u5_2.c(serializer, charset)
            result = b_2(outputChannel, referenceChannel)
        }
        delegate.b(result)
    }
}
