/*
 * A chat list entry that marks a date boundary at the given instant.
 */
package app.chat

import kotlinx.datetime.Instant

data class DateDivider(val instant: Instant) : ChatEntry()
