// Stands in for telephoto's ZoomableImageState under an invented name.
package zoomstate

typealias ZoomState = me.saket.telephoto.zoomable.ZoomableImageState
