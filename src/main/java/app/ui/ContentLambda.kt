/*
 * Holds the arguments for one of three composable bodies in shared untyped fields, then casts them
 * back and runs the body picked by kind when invoked with a Composer. Each constructor fixes kind
 * and stores its arguments in the slots that invoke reads for that kind, so the field names match
 * their contents only for kinds 0 and 1. Kinds 0 and 1 forward to ClickableCard and
 * ClickableSlotCard. Kind 2 emits a full-size Box node itself, places ScreenContent inside it and
 * overlays a scrim that dismisses the open drawer when tapped.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.material3.LocalColorScheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.FloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import app.common.StateAction
import app.screen.ScreenContent
import app.screen.ScreenModel
import app.screen.ScreenModelAction
import kotlinx.coroutines.CoroutineScope

/**
 * Composable body shared by three call sites; [kind] selects which one runs.
 */
class ContentLambda : Function2<Composer, Int, Unit> {
    /**
     * 0 and 1 select the card composables; any other value, which only the first constructor sets
     * (as 2), runs the screen body.
     */
    val kind: Int
    /**
     * Holds the title composable for kind 1 and the ScreenModel for kind 2.
     */
    val slot: Any?
    val modifier: Any?
    val content: Any?
    val enabled: Boolean
    /**
     * For kind 2 this slot holds onSelect, colors holds the scope, elevation the expanded state
     * and border the max offset.
     */
    val shape: Any?
    val colors: Any?
    val elevation: Any?
    val onClick: () -> Unit
    val border: Any?

    constructor(
        model: ScreenModel, navController: k4.j, drawer: DrawerModel, enabled: Boolean,
        onSelect: Function1<*, *>, scope: CoroutineScope, expanded: MutableState<Boolean>,
        onClick: () -> Unit, maxOffset: FloatState,
    ) {
        kind = 2
        slot = model
        modifier = navController
        content = drawer
        this.enabled = enabled
        shape = onSelect
        colors = scope
        elevation = expanded
        this.onClick = onClick
        border = maxOffset
    }

    /**
     * The changed parameter is accepted but not stored; invoke passes a constant flag value
     * through updateChangedFlags instead.
     */
    constructor(
        onClick: () -> Unit, slot: N0.t_2, modifier: Modifier, enabled: Boolean,
        content: (Composer, Int) -> Unit, shape: Shape, colors: ContainerColors,
        elevation: ContainerElevation, border: Z.w_2, changed: Int,
    ) {
        kind = 0
        this.onClick = onClick
        this.slot = slot
        this.modifier = modifier
        this.enabled = enabled
        this.content = content
        this.shape = shape
        this.colors = colors
        this.elevation = elevation
        this.border = border
    }

    /**
     * As with the other card constructor, changed is not kept; the title composable goes into
     * slot.
     */
    constructor(
        onClick: () -> Unit, modifier: Modifier, enabled: Boolean, content: (Composer, Int) -> Unit,
        title: (Composer, Int) -> Unit, shape: Shape, colors: ContainerColors,
        elevation: ContainerElevation, border: Z.w_2, changed: Int,
    ) {
        kind = 1
        this.onClick = onClick
        this.modifier = modifier
        this.enabled = enabled
        this.content = content
        slot = title
        this.shape = shape
        this.colors = colors
        this.elevation = elevation
        this.border = border
    }

    /**
     * Only kind 2 reads the changed argument, to decide whether to skip; kinds 0 and 1 pass fixed
     * flags.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> ClickableCard(
                onClick, slot as N0.t_2, modifier as Modifier, enabled,
                content as (Composer, Int) -> Unit, shape as Shape, colors as ContainerColors,
                elevation as ContainerElevation, border as Z.w_2,
                composer, updateChangedFlags(24625),
            )
            1 -> ClickableSlotCard(
                onClick, modifier as Modifier, enabled, content as (Composer, Int) -> Unit,
                slot as (Composer, Int) -> Unit, shape as Shape, colors as ContainerColors,
                elevation as ContainerElevation, border as Z.w_2,
                composer, updateChangedFlags(221233),
            )
            else -> {
                // These casts throw ClassCastException if another constructor filled the fields,
                // so kind and field contents must stay in step.
                val model = slot as ScreenModel
                val navController = modifier as k4.j
                val drawer = content as DrawerModel
                val onSelect = shape as Function1<*, *>
                val scope = colors as CoroutineScope
                val expanded = elevation as MutableState<Boolean>
                val maxOffset = border as FloatState
                // The body runs unless the low two bits of changed are 2, meaning no argument
                // changed; bit 0 is passed as the second flag.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val fill = Modifier.fillMaxSize()
                    val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val keyHash = composer.compositeKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(fill)
                    val factory = ComposeUiNode.Constructor
                    // Emits the outer Box node by hand: it creates the node when inserting or
                    // reuses the existing one, then sets the measure policy, locals, key hash and
                    // modifier before any children; endNode below closes it.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is applied only for a new node or when it differs from the
                    // remembered one.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        composer.updateRememberedValue(keyHash)
                        composer.apply(keyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)

                    val screenState = model.state()
                    val isExpanded = expanded.value
                    val title = model.title.value as String
                    // Remembered slots are matched by call order, so the sequence of
                    // rememberedValue calls must be the same on every recomposition; adding or
                    // removing one shifts the rest.
                    var rememberedClick = composer.rememberedValue()
                    // Created on first composition and kept afterwards, even if a different
                    // onClick is supplied later.
                    if (rememberedClick == Composer.Empty) {
                        rememberedClick = CallbackAction(onClick, 22)
                        composer.updateRememberedValue(rememberedClick)
                    }
                    var rememberedToggle = composer.rememberedValue()
                    if (rememberedToggle == Composer.Empty) {
                        rememberedToggle = StateAction(expanded, 11)
                        composer.updateRememberedValue(rememberedToggle)
                    }
                    val modelChanged = composer.changed(model)
                    var rememberedOpen = composer.rememberedValue()
                    // Recreated whenever model no longer compares equal, so the open action
                    // targets the current model.
                    if (modelChanged || rememberedOpen == Composer.Empty) {
                        rememberedOpen = ScreenModelAction(model, 3)
                        composer.updateRememberedValue(rememberedOpen)
                    }
                    ScreenContent(
                        screenState, navController, true, rememberedClick as Function0<*>, drawer,
                        isExpanded, enabled, onSelect, rememberedToggle as Function1<*, *>, title,
                        rememberedOpen as Function0<*>, composer, 100666752, 0,
                    )

                    // A single interaction source is kept across recompositions for the scrim's
                    // clickable.
                    var interactionSource = composer.rememberedValue()
                    if (interactionSource == Composer.Empty) {
                        interactionSource = MutableInteractionSource()
                        composer.updateRememberedValue(interactionSource)
                    }
                    val isOpen = drawer.isOpen()
                    var overlay: Modifier = Modifier
                    // Replace groups with distinct keys keep the slots of the two branches apart;
                    // the closed branch is an empty group and leaves the overlay as plain
                    // Modifier.
                    if (isOpen) {
                        composer.startReplaceGroup(603860498)
                        val clickEnabled = drawer.isOpen()
                        // Uses or rather than ||, so both change checks run and record their slots
                        // every time.
                        val dismissChanged = composer.changed(scope) or composer.changedInstance(drawer)
                        var rememberedDismiss = composer.rememberedValue()
                        if (dismissChanged || rememberedDismiss == Composer.Empty) {
                            rememberedDismiss = ScopeAction(scope, drawer, 2)
                            composer.updateRememberedValue(rememberedDismiss)
                        }
                        overlay = overlay.clickable(
                            interactionSource = interactionSource as MutableInteractionSource,
                            indication = null,
                            enabled = clickEnabled,
                            onClick = rememberedDismiss as () -> Unit,
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1266427012)
                        composer.endReplaceGroup()
                    }
                    val overlayModifier = overlay.then(fill)
                    // Alpha is (offset / maxOffset + 1) * 0.7: offset 0 gives 0.7, offset
                    // -maxOffset gives 0, and offset -maxOffset/2 gives 0.35.
                    val surfaceColor = composer.consume(LocalColorScheme).surfaceContainerLowest
                    // Scrim whose opacity follows the drawer offset.
                    Box(
                        overlayModifier.background(
                            surfaceColor.copy(
                                alpha = (drawer.dragState.offset.floatValue / maxOffset.floatValue + 1f) * 0.7f
                            ),
                            RectangleShape,
                        ),
                        composer, 0,
                    )
                    composer.endNode()
                } else {
                    // When skipped, the previously emitted node and its children stay as they
                    // were.
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
