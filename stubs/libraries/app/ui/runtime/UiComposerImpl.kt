// Stands in for the Compose runtime's ComposerImpl under another invented readable name (as app.state.ComposerImpl).
package app.ui.runtime

typealias UiComposerImpl = app.state.ComposerImpl
