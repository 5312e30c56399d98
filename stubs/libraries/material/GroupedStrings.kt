// Stands in for material3's outlined string helpers under an invented name: string reads a string resource in a group
// of its own (as A0.g_2.g), join joins three strings (a null as "null", as string templates do).
package material

import androidx.compose.runtime.Composer

object GroupedStrings {
    @JvmStatic
    fun string(composer: Composer, key: Int, id: Int, resources: Composer, flag: Boolean): String = A0.g_2.g(composer, key, id, resources, flag)

    @JvmStatic
    fun join(first: String?, second: String?, third: String?): String = "$first$second$third"
}
