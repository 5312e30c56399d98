// Stands in for material3's LocalTypography (internal to the library) under an app name.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

val LocalTypography = androidx.compose.material3.LocalTypography
