package app.spacing

/** A spacing, in units. */
data class Spacing(val value: Int)
