// Stands in for material3's Shapes, minified.
package A0

typealias b6_2 = androidx.compose.material3.Shapes
