package common

import app.data.Channel
import app.data.RankEntry
import settings.SettingsStore

/**
 * The channel drawer's orders, by kind: 3 servers in the order that the user saved, 4 servers by id (their creation),
 * 5 channels by name.
 */
class Comparators(private val kind: Int) : Comparator<Any?> {
    override fun compare(first: Any?, second: Any?): Int = when (kind) {
        3 -> SettingsStore.serverOrder.value.servers.let { compareValues(it.indexOf((first as RankEntry).id), it.indexOf((second as RankEntry).id)) }
        4 -> compareValues((first as RankEntry).id, (second as RankEntry).id)
        else -> compareValues((first as Channel).name, (second as Channel).name)
    }
}
