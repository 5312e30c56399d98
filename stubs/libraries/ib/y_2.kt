// Stands in for kotlinx.coroutines' SafeCollector (internal to the library), minified: v the context it collects in.
package ib

import kotlin.coroutines.CoroutineContext

class y_2(@JvmField val v: CoroutineContext)
