/*
 * Serves as a composable body in one of two modes. Mode 0, chosen by the three-argument
 * constructor, runs PermissionHelper.lifecycleEffect over the list. Mode 1 treats each list entry
 * as composable content and wraps it in its own reusable node. The list is typed List<*>, so in
 * mode 1 every entry must be a (Composer, Int) -> Unit or the cast throws.
 */
package app.permissions

import V.G_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.lifecycle.Lifecycle
import app.brand.PermissionHelper
import q1.k

public class PermissionContentLambda private constructor(
    public val mode: Int,
    public val permissionStates: List<*>
) : (Composer, Int) -> Unit {
    public constructor(permissionStates: List<*>) : this(1, permissionStates)

    public constructor(permissionStates: List<*>, event: Lifecycle.Event, changed: Int) : this(0, permissionStates)

    override fun invoke(composer: Composer, changed: Int) {
        when (mode) {
            0 -> PermissionHelper.lifecycleEffect(permissionStates, composer, updateChangedFlags(9))
            else -> if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                for (content in permissionStates) {
                    @Suppress("UNCHECKED_CAST")
                    val function = content as (Composer, Int) -> Unit
                    val hash = composer.compoundKeyHash
                    val factory = k.c
                    // Each node opened here is closed by endNode after its content runs. Creating
                    // a node when inserting and reusing one otherwise keeps the node tree matched
                    // across recompositions.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val hashSetter = k.j_2
                    // Store the composite key hash on the node only when it is new or changed
                    if (composer.inserting || composer.rememberedValue() != hash) {
                        G_2.q(hash, composer, hash, hashSetter)
                    }
                    // The content always receives changed 0, so this caller passes it no skip
                    // hints.
                    function(composer, 0)
                    composer.endNode()
                }
            } else {
                composer.skipToGroupEnd()
            }
        }
    }
}
