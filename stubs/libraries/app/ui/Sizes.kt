// Stands in for material3's TabPosition under the name that the tab indicator's node uses: a tab's left edge, width and content width.
package app.ui

typealias Sizes = androidx.compose.material3.TabPosition
