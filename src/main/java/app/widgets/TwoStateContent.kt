package app.widgets

import F0.h0_2

/** A settings item's content over two states (app.screens.ScreenContent's settings kind); its body is not built yet. */
class TwoStateContent(val first: h0_2<*>, val second: h0_2<*>, val kind: Int)
