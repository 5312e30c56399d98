// Stands in for lifecycle's ViewModel and SavedStateHandle under their minified names.
package androidx.lifecycle

typealias Y_2 = ViewModel

typealias O_2 = SavedStateHandle
