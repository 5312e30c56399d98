// Stands in for telephoto's ZoomableImageSource under an invented name.
package zoomimage

typealias ZoomableSource = me.saket.telephoto.zoomable.ZoomableImageSource
