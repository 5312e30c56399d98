/*
 * Looks up typed annotations on an AnnotatedElement and returns the first match's value, or null
 * or false when none is present. Lookups go either by field index through getElementAnnotations or
 * through the element's own annotation list. packFloats stores two floats in one Long.
 */
package app.brand

import app.annotations.DescriptorAnnotation
import app.annotations.FlagAnnotation
import app.annotations.LabelAnnotation
import app.annotations.MarkerAnnotation
import app.annotations.TagsAnnotation
import app.annotations.TagsListAnnotation
import app.descriptors.AnnotatedElement

/**
 * val1's raw bits fill the high 32 bits. The mask stops a negative val2, such as -1f (raw bits
 * 0xBF800000), from sign-extending over them.
 */
internal fun packFloats(val1: Float, val2: Float): Long {
    return (java.lang.Float.floatToRawIntBits(val1).toLong() shl 32) or
            (java.lang.Float.floatToRawIntBits(val2).toLong() and 0xFFFFFFFFL)
}

internal fun AnnotatedElement.findLabel(field: Int): Long? {
    return (getElementAnnotations(field).find { it is LabelAnnotation } as? LabelAnnotation)?.label
}

internal fun AnnotatedElement.findTags(field: Int): LongArray? {
    return (getElementAnnotations(field).find { it is TagsAnnotation } as? TagsAnnotation)?.tags
}

/**
 * Unlike the per-field lookups, this reads the element's own annotations rather than those of a
 * field index.
 */
internal fun AnnotatedElement.findFirstTags(): LongArray? {
    return (annotations.filterIsInstance<TagsListAnnotation>().firstOrNull())
        ?.tags
}

internal fun AnnotatedElement.findMarkerTags(field: Int): LongArray? {
    return (getElementAnnotations(field).find { it is MarkerAnnotation } as? MarkerAnnotation)?.tags
}

internal fun AnnotatedElement.hasDescriptor(): Boolean {
    return annotations.any(DescriptorAnnotation::class::isInstance)
}

internal fun AnnotatedElement.hasFlag(field: Int): Boolean {
    return (getElementAnnotations(field).find {
        it is FlagAnnotation
    }) != null
}
