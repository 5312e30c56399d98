// Stands in for ktor's Attributes under its minified name.
package Sa

typealias i_2 = io.ktor.util.Attributes
