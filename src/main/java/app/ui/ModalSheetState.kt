/*
 * Holds a modal sheet's state and moves it between Hidden, PartiallyExpanded and Expanded. The
 * constructor first checks the initial value against skipPartiallyExpanded. It then builds the
 * draggable state from the initial value, the two thresholds, an OwnerCallback for this object and
 * confirmValueChange. isVisible reads the current value back from that draggable state. show,
 * hide, expand and partialExpand each ask confirmValueChange first and call animateTo only if it
 * returns true; animateTo passes the target and an AnimateToTask to the draggable state.
 */
package app.ui

class ModalSheetState(
    skipPartiallyExpanded: Boolean,
    positionalThreshold: Function0<*>,
    velocityThreshold: Function0<*>,
    initialValue: ModalSheetValue,
    confirmValueChange: Function1<ModalSheetValue, Boolean>,
) {

    val skipPartiallyExpanded: Boolean
    val confirmValueChange: Function1<ModalSheetValue, Boolean>
    var dragState: Y.n_2
    val draggableState: B0.x_2
    var expandedHolder: Y.D_2
    var partialHolder: Y.D_2

    init {
        this.skipPartiallyExpanded = skipPartiallyExpanded
        this.confirmValueChange = confirmValueChange
        // The check runs before any field is built, so this bad combination fails without creating
        // the draggable state.
        if (skipPartiallyExpanded && initialValue == ModalSheetValue.PartiallyExpanded) {
            throw IllegalArgumentException("The initial value must not be set to PartiallyExpanded if skipPartiallyExpanded is set to true.")
        }
        dragState = ModalSheetDefaults.motionSpec
        // The same confirmValueChange is also handed to the draggable state, so the draggable
        // state and the methods below use one callback to accept or refuse a target value.
        draggableState = B0.x_2(initialValue, LambdaWrapper(positionalThreshold, 5), velocityThreshold, OwnerCallback(this, 2), confirmValueChange)
        expandedHolder = Y.f_2.k()
        partialHolder = Y.f_2.k()
    }

    val isVisible: Boolean
        get() {
            // Expanded and PartiallyExpanded both count as visible; only Hidden does not.
            return draggableState.g.value != ModalSheetValue.Hidden
        }

    suspend fun animateTo(target: ModalSheetValue, animationSpec: Y.D_2) {
        // The value read here is captured at the moment animateTo is called and passed to
        // AnimateToTask together with the animation spec.
        val offset = draggableState.k.h()
        draggableState.b(target, Z.m0_2.Default, AnimateToTask(this, offset, animationSpec, null))
    }

    suspend fun show() {
        val target = ModalSheetValue.Expanded
        // When confirmValueChange returns false nothing animates and show returns normally, with
        // no exception.
        if (confirmValueChange.invoke(target)) {
            animateTo(target, expandedHolder)
        }
    }

    suspend fun hide() {
        val target = ModalSheetValue.Hidden
        if (confirmValueChange.invoke(target)) {
            animateTo(target, partialHolder)
        }
    }

    suspend fun expand() {
        // Expanded whether or not the sheet has a PartiallyExpanded anchor.
        val target = ModalSheetValue.Expanded
        if (confirmValueChange.invoke(target)) {
            animateTo(target, expandedHolder)
        }
    }

    suspend fun partialExpand() {
        // This check comes before confirmValueChange, so the callback is never asked about
        // PartiallyExpanded when the sheet skips that state.
        if (skipPartiallyExpanded) {
            throw IllegalStateException("Attempted to animate to partial expanded when skipPartiallyExpanded was enabled. Set skipPartiallyExpanded to false to use this function.")
        }
        val target = ModalSheetValue.PartiallyExpanded
        if (confirmValueChange.invoke(target)) {
            animateTo(target, partialHolder)
        }
    }
}
