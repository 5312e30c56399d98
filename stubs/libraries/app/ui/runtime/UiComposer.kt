// Stands in for the Compose runtime's Composer under an invented readable name.
package app.ui.runtime

typealias UiComposer = androidx.compose.runtime.Composer
