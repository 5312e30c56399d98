/*
 * Zero-argument function that, when invoked, asks owner for its delegate and stores the result in
 * resultRef, where the ref's holder reads it afterward.
 */
package app.viewmodel.lambdas

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/** Stores the delegate obtained from [owner] into [resultRef]. */
class OwnerResultLambda(
    val resultRef: Ref.ObjectRef<ImageDelegate?>,
    val owner: ComposeHost,
) : Lambda<Unit>(0),
    Function0<Unit> {
    override fun invoke() {
        val delegate = owner.obtainDelegate()
        resultRef.element = delegate
    }
}
