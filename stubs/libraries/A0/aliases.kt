// Stands in for material3's sheet and swipe-to-dismiss types under their minified names: l6_2 SheetValue,
// p7_2 SwipeToDismissBoxState, q7_2 SwipeToDismissBoxValue, D8_2 Typography; F8_2.a is LocalTypography (internal to
// the library).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package A0

import androidx.compose.material3.LocalTypography

typealias l6_2 = androidx.compose.material3.SheetValue
typealias p7_2 = androidx.compose.material3.SwipeToDismissBoxState
typealias q7_2 = androidx.compose.material3.SwipeToDismissBoxValue
typealias D8_2 = androidx.compose.material3.Typography

object F8_2 {
    @JvmField val a = LocalTypography
}
