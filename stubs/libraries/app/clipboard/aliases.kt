// Stands in for the clipboard (app.host's stand-ins) under the other invented names that the code gives it.
package app.clipboard

typealias ActionHost = app.host.ActionHost
typealias ActionReceiver = app.host.ActionReceiver
