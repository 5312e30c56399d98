// Stands in for ktor's DefaultPool under an invented name.
package app.pool

typealias LambdaSupplier = io.ktor.utils.io.pool.DefaultPool<Any>
