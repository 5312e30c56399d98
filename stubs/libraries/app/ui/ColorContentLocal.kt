// Stands in for material3's LocalContentColor under an app name.
package app.ui

val ColorContentLocal = androidx.compose.material3.LocalContentColor
