// Stands in for the shimmer library's default theme under an app name.
package app.style

val DefaultShimmerTheme = com.valentinilk.shimmer.defaultShimmerTheme
