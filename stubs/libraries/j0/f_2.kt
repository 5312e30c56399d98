// Stands in for Compose foundation's LazyListInterval, minified: the key and content type of each item of a run of
// items, and the item's content, a composable lambda of (LazyItemScope, index).
package j0

class f_2(@JvmField val key: ((Int) -> Any)?, @JvmField val type: (Int) -> Any?, @JvmField val item: Function4<Any?, Any?, Any?, Any?, Any?>)
