// Stands in for Compose UI's PointerInputChange under an invented name.
package app.input

typealias PointerChange = androidx.compose.ui.input.pointer.PointerInputChange
