// Stands in for a material3 scope under its minified name; its one user, a content slot, only casts its receiver to
// it, which does not tell which scope it is.
package B0

interface t0_2
