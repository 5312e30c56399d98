// Stands in for the Compose runtime's Composer and ComposerImpl under invented names (app.state's stand-ins).
package runtime

typealias SlotComposer = app.state.Composer
typealias SlotComposerImpl = app.state.ComposerImpl
