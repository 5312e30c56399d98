// Stands in for Compose animation's Animatable of a Float under its minified name.
package Y

typealias e_2 = androidx.compose.animation.core.Animatable<Float, androidx.compose.animation.core.AnimationVector1D>
