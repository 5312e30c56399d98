// Stands in for material3's SheetState under an app name.
package app.ui

typealias ModalSheetState = androidx.compose.material3.SheetState
