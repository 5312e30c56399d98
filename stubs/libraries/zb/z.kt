// Stands in for kotlinx.serialization's EnumSerializer, minified: a, the enum's values.
package zb

class z(@JvmField val a: Array<Enum<*>>)
