/*
 * Returns a value chosen by an integer id. Several ids create new Compose mutable states, one
 * builds a config with HandleViewModel registered, and one describes serializer type info. Two ids
 * test the current user id, one throws, and the rest return Unit.
 */
package app.friends

import androidx.lifecycle.V_2
import app.config.ConfigBuilder
import app.config.ConfigFactory
import app.nav.entry.HandleViewModel
import app.navigation.HomeSection
import app.ratelimit.AppState
import app.serial.SerializerA
import app.serial.SerializerI
import app.serial.TypeKey
import app.serial.TypeListA
import app.serial.TypeListB
import app.serial.type.TypeInfo

// Each id selects the value produced by one of several initializer lambdas.
class ProviderLambda(
    val id: Int,
) : () -> Any? {
    /**
     * Every call builds a new object, so two calls with the same id give distinct states or
     * configs rather than a shared one.
     */
    override fun invoke(): Any? =
        when (id) {
            0 -> androidx.compose.runtime.mutableStateOf(false)
            1 -> androidx.compose.runtime.mutableStateOf(null)
            2 -> V_2()
            3 -> {
                // register has to run before build so the HandleViewModel factory is part of the
                // built config.
                val builder = ConfigBuilder(5, 0)
                val factory = ConfigFactory.Config(10)
                builder.register(HandleViewModel::class, factory)
                builder.build()
            }
            // Ids 4 to 14, 16, 22 to 28 and any unlisted id all return Unit.
            4 -> Unit
            5 -> Unit
            6 -> Unit
            7 -> Unit
            8 -> Unit
            9 -> Unit
            10 -> Unit
            11 -> Unit
            12 -> Unit
            13 -> Unit
            14 -> Unit
            15 -> androidx.compose.runtime.mutableStateOf(null)
            16 -> Unit
            17 -> TypeInfo(
                kClass = TypeKey::class,
                klasses = arrayOf(
                    TypeListA::class,
                    TypeListB::class
                ),
                serializers = arrayOf(
                    SerializerA.instance,
                    SerializerI.instance
                ),
                details = emptyArray(),
            )
            // True only when userId equals this literal exactly; a null userId gives false.
            18 -> AppState.userId == "00000000000000000000000000"
            19 -> {
                val userId = AppState.userId
                // The safe call with == true turns a null userId into false; for example "abcZ"
                // gives true and "abc" gives false.
                userId?.endsWith("Z") == true
            }
            20 -> androidx.compose.runtime.mutableStateOf(HomeSection.Home)
            // Id 21 never returns; it always throws IllegalStateException with this message.
            21 -> error("CompositionLocal LocalSavedStateRegistryOwner not present")
            22 -> Unit
            23 -> Unit
            24 -> Unit
            25 -> Unit
            26 -> Unit
            27 -> Unit
            28 -> Unit
            else -> Unit
        }
}
