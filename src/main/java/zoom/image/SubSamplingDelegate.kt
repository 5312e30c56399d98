/*
 * An image delegate identified by its source and options. Because imageOptions always returns
 * ImageOptions.Default, equality and hashing in practice depend only on source.
 */
package zoom.image

import app.layout.ImageOptions
import app.layout.ImageSource

class SubSamplingDelegate(val source: ImageSource) : ImageDelegate {
    val imageOptions: ImageOptions
        get() = ImageOptions.Default

    override fun equals(other: Any?): Boolean = (this === other) || (other is SubSamplingDelegate && source == other.source && imageOptions == other.imageOptions)
    override fun hashCode(): Int = 31 * source.hashCode() + imageOptions.hashCode()
    override fun toString(): String = "SubSamplingDelegate(source=$source, imageOptions=$imageOptions)"
}
