// Stands in for material3's SliderState, minified: n is the callback run when a change ends.
package A0

class J6_2(val n: () -> Unit)
