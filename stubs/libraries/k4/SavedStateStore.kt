// Stands in for Lifecycle's SavedStateHandle (whose keys() the callers read) under an invented name.
package k4

typealias SavedStateStore = androidx.lifecycle.SavedStateHandle
