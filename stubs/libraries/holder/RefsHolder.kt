// Stands in for ConstraintLayout's holder of a scope's references (ConstrainedLayoutReferences) under an invented
// name: its owner is the scope that makes them.
package holder

class RefsHolder(val owner: Any?, kind: Int)
