// Stands in for ktor's writer block, minified, that writes a source into the channel that a writer opens.
package xa

import io.ktor.utils.io.WriterScope
import io.ktor.utils.io.writePacket

class h_2(private val source: kotlinx.io.Source, continuation: Any?) : suspend (WriterScope) -> Unit {
    override suspend fun invoke(scope: WriterScope) = scope.channel.writePacket(source)
}
