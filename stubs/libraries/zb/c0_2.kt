// Stands in for kotlinx.serialization's ObjectSerializer (internal to the library), minified: b, the annotations of the
// object, which its descriptor carries.
package zb

class c0_2(@JvmField val b: List<Annotation>)
