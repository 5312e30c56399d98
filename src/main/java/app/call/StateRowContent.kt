package app.call

import F0.h0_2

/** A settings item's content over [state] (app.screens.ScreenContent's settings kind); its body is not built yet. */
class StateRowContent(val state: h0_2<*>, val kind: Int)
