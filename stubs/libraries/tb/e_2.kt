// Stands in for kotlinx.serialization's PolymorphicSerializer, minified: a its base class, b the annotations of the base
// class (private to the library) that its descriptor carries.
package tb

import kotlin.reflect.KClass
import kotlinx.serialization.PolymorphicSerializer

@Suppress("UNCHECKED_CAST")
class e_2(@JvmField val a: KClass<*>, @JvmField val b: List<Annotation> = emptyList()) :
    kotlinx.serialization.KSerializer<Any> by PolymorphicSerializer(a as KClass<Any>)
