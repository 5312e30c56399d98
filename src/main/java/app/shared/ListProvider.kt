package app.shared

import app.upload.FileArgs

/** A merged lambda over a list's items; kind 22 (the one the code builds) keys a pending file by its picker identifier. */
class ListProvider(val kind: Int) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = (item as FileArgs).pickerIdentifier
}
