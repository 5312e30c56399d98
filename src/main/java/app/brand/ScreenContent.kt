package app.brand

import F0.n_2

/** A screen's body, which a content slot draws in a padded column; the first commit's files do not hold it. */
object ScreenContent {
    @JvmStatic
    fun render(composer: n_2, changed: Int) {}
}
