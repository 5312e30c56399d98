package app.chat2

import F0.n_2

/** The channel list that app.screens.ScreenContent shows, as its compiled form calls it; not built yet. */
object ChannelList {
    @JvmStatic
    fun render(
        a: Any?, b: Any?, c: Any?, d: Boolean, e: Any?, f: Any?, g: Any?, h: Boolean, i: Any?,
        onSelect: (Any?) -> Unit, composer: n_2, changed: Int, defaults: Int,
    ) {}
}
