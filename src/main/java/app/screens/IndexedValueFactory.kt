/*
 * Returns a value chosen by a fixed index, creating a new serializer or state holder on each
 * invoke call. Indices 0, 1, 18 and 19 give list serializers, several give Unit and 5 gives false,
 * while 20 to 28 give state holders starting at null, an empty string, false or true. Any other
 * index, including negatives, yields mutableStateOf(false).
 */
package app.screens

import androidx.compose.runtime.mutableStateOf
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

class IndexedValueFactory(val index: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (index) {
            0 -> ListSerializer(Developer.serializer())
            1 -> ListSerializer(String.serializer())
            2 -> Unit
            3 -> Unit
            4 -> Unit
            5 -> false
            6 -> R4.k.j
            7 -> app.brand.X6_2.a()
            8 -> ja.d_2()
            9 -> ja.J_2(10)
            10 -> {
                val color = Y0.v_2.i
                // 16 is the raw value of an unspecified color; only a specified color gets its alpha reduced
                val tint = ja.p_2(if (color != 16L) Y0.v_2.b(Y0.v_2.c(color) * 0.7f, color) else color)
                ja.n_2(color, tint, ja.e_2.a, 16)
            }
            11 -> ja.J_2(3)
            12 -> Unit
            13 -> Unit
            14 -> Unit
            15 -> Unit
            16 -> Unit
            17 -> Unit
            18 -> ListSerializer(R5.C0_2.a)
            19 -> ListSerializer(R5.M1_2.a)
            // Each call makes a separate holder, so two invokes for the same index never share
            // state.
            20 -> mutableStateOf(null)
            21 -> mutableStateOf("")
            22 -> mutableStateOf("")
            23 -> mutableStateOf(null)
            24 -> mutableStateOf(null)
            25 -> mutableStateOf(false)
            26 -> mutableStateOf(false)
            27 -> mutableStateOf(true)
            28 -> mutableStateOf(null)
            else -> mutableStateOf(false)
        }
    }
}
