// Stands in for Compose animation's AnimatedContentScope under an app name: the scope of a destination's content.
package app.animation

typealias AnimatedScope = androidx.compose.animation.AnimatedContentScope
