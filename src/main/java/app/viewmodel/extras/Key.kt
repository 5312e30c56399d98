package app.viewmodel.extras

/** The key of a value in [CreationExtras]. */
interface Key
