// Stands in for ktor's ByteReadChannel under its minified name.
package io.ktor.utils.io

typealias t_2 = ByteReadChannel
