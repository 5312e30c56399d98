// Stands in for Compose's TextAlign constructor under an invented readable name (as M1.k).
package app.ui.text

fun FunctionHolder(value: Int) = M1.k(value)
