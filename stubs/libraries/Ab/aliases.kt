// Stands in for kotlinx.serialization.json under minified names: d_2 is Json (d_2.d its default instance, c decodes a
// string with a deserializer), f_2 a JSON array and h_2.a its serializer.
package Ab

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray

typealias f_2 = JsonArray

object h_2 {
    val a = JsonArray.serializer()
}

class d_2(private val json: Json) {
    fun c(text: String, deserializer: DeserializationStrategy<*>): Any? = json.decodeFromString(deserializer, text)

    companion object {
        @JvmField
        val d = d_2(Json)
    }
}
