// Stands in for ktor's StringValuesBuilderImpl under its minified name.
package Bb

typealias g_2 = io.ktor.util.StringValuesBuilderImpl
