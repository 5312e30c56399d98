package regions

/** The order in which a country writes the parts of a date (CountryRegionLambda), with the separator between them. */
object RegionPresets {
    val fields = listOf("day", "month", "year")
    val unitedStates = listOf("month", "day", "year") to "/"
    val unitedKingdom = listOf("day", "month", "year") to "/"
    val eastAsia = listOf("year", "month", "day") to "-"
    val other = listOf("day", "month", "year") to "."
}
