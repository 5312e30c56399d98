/*
 * Carries id, roleId, a MemberNickname payload and an optional clear list, with type defaulting to
 * "ServerRoleUpdate".
 */
package app.event

import app.data.MemberNickname
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

@Serializable(with = ServerRoleUpdateFrameSerializer::class)
public data class ServerRoleUpdateFrame(
    val type: String = "ServerRoleUpdate",
    val id: String,
    val roleId: String,
    val data: MemberNickname,
    val clear: List<String>? = null
) {
    public companion object {
        /**
         * Slots match descriptor indices, and only index 4 (clear) has an entry. PUBLICATION mode
         * lets several threads build it at once, but all use the first value stored.
         */
        val childSerializers: Array<Lazy<KSerializer<List<String>>>?> = arrayOf(null, null, null, null, lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(String.serializer()) })
    }
}
