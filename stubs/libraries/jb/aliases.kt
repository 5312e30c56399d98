// Stands in for kotlinx.coroutines' ScopeCoroutine (internal to the library) under its minified name.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package jb

internal typealias s_2 = kotlinx.coroutines.internal.ScopeCoroutine<*>
