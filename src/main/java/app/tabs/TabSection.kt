package app.tabs

/** A section of a paged list, which the page ranges of its tabs are keyed by. */
interface TabSection
