// Stands in for Navigation's NavHostController under its minified name; the program's controller class (j) is one.
package k4

typealias x_2 = j
