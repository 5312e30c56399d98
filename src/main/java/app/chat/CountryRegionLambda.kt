package app.chat

import F0.h0_2
import I1.a_2
import I1.c_2
import regions.RegionPresets

// Picks the region presets from the country of the first current locale.
internal class CountryRegionLambda(
    private val regionState: h0_2<Pair<*, *>>,
) {
    suspend operator fun invoke() {
        // Only the first locale counts; any country not listed below gets the other presets.
        val country = (c_2.a.l().c[0] as a_2).a.country
        regionState.value = when (country) {
            "US" -> RegionPresets.unitedStates
            "GB" -> RegionPresets.unitedKingdom
            "CN", "JP", "KR" -> RegionPresets.eastAsia
            else -> RegionPresets.other
        }
    }
}
