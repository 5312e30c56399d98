/*
 * Marks a list row that shows one category name with its count.
 */
package app.ui.actions

data class CategoryItem(val category: String, val count: Int) : ListItem()
