package app.ui

import F0.h0_2

/** What a pick in app.screens.ScreenContent's channel list does with its states; its body is not built yet. */
class SelectionLambda(val kind: Int, val value: Any?, val first: h0_2<*>, val second: h0_2<*>, val third: h0_2<*>)
