// Stands in for kotlinx-io's Source under its minified name.
package Oa

typealias h_2 = kotlinx.io.Source
