package app.ui.actions

import F0.h0_2

/** Dismisses app.screens.ScreenContent's call area through [state] (as app.id.StateResetAction does); not built yet. */
class DismissAction(val state: h0_2<*>, val kind: Int)
