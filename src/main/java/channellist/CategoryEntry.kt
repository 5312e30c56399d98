package channellist

import app.data.Category

/** A category's header in a server's channel list; its channels follow it. */
data class CategoryEntry(val category: Category)
