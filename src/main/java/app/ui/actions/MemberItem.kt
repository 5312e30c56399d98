/*
 * List row wrapping one fetched member result for display.
 */
package app.ui.actions

import app.data.FetchResult

data class MemberItem(val member: FetchResult) : ListItem()
