// Stands in for media3's ExoPlayer under its minified name.
package h3

typealias B_2 = androidx.media3.exoplayer.ExoPlayer
