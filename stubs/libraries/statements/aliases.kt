// Stands in for ktor's HttpStatement under an invented name.
package statements

typealias PreparedRequest = io.ktor.client.statement.HttpStatement
