// Stands in for Compose UI's autofill semantics node under an invented name: its virtual id.
package nodes

class AutofillTarget(val id: Int)
