// Stands in for Compose animation's AnimatedContentScope under its minified name.
package X

typealias k = androidx.compose.animation.AnimatedContentScope
