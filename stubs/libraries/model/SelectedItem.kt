// Stands in for the QR scanner's result (quickie's QRResult) under an invented name.
package model

typealias SelectedItem = io.github.g00fy2.quickie.QRResult
