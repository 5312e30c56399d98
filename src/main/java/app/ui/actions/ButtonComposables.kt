/*
 * Provides composable content bodies through one Function3 whose lambdaIndex, fixed at
 * construction, picks a branch of a when block on every invoke call. The second argument is cast
 * to the composer and the third to an Int of changed flags, while the first argument is never
 * read. Every branch except 4 first asks composer.shouldExecute whether to run and calls
 * skipToGroupEnd when it says no. A branch that runs emits an icon, a single line of text from a
 * string resource, a divider, a spacer sized from composition-local insets, or a column holding
 * two texts. The only state kept between calls is the index.
 */
package app.ui.actions

import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.c_2
import app.brand.ColorUtils
import app.brand.PainterResources
import app.brand.StringResources
import app.ui.foundation.ComposeLayoutHelper
import app.ui.layout.ColumnLayout
import app.ui.layout.CompositionLocals
import app.ui.layout.InsetsHolder
import app.ui.layout.LayoutArrangement
import app.ui.layout.SpacerHelper
import app.ui.ButtonSurface
import app.ui.IconComposables
import app.ui.LocalThemeTokens
import app.ui.TextComposables
import app.ui.ThemeTokens
import app.ui.modifier.EmptyModifier
import app.ui.modifier.LayoutAlignment
import app.ui.modifier.ModifierMaterializer
import app.ui.node.ComposeNode
import app.state.ComposeRuntime
import app.ui.runtime.UiComposer
import app.ui.runtime.UiComposerImpl
import app.ui.text.FunctionHolder

/*
 * Content lambdas for icons, button labels, list items and a header,
 * selected by [lambdaIndex]. Each call receives the scope, the composer
 * and the changed flags.
 */
class ButtonComposables(@JvmField val lambdaIndex: Int) : Function3<Any?, Any?, Any?, Unit> {
    /**
     * Runs the branch chosen by lambdaIndex against the composer in p2. Indexes 0 to 28 each have
     * their own branch, and any other value, negative ones included, falls to the else branch.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        // The cast throws when the third argument is null or not an Int, so callers must always
        // pass the flags.
        val changed = p3 as Int
        // Every branch starts its modifiers from this one shared base. It is fetched before the
        // branch is chosen, so it is read even when the branch then skips.
        val base = EmptyModifier.instance
        // Each branch casts p2 on its own, so a call whose p2 is not the type that branch expects
        // fails only there.
        when (lambdaIndex) {
            0 -> {
                val composer = p2 as UiComposerImpl
                // The second argument is true unless the 0x11 bits of changed are exactly 16. For
                // changed = 16, 16 and 0x11 = 16, so it is false; for changed = 17 the result is
                // 17 and for changed = 0 it is 0, so both give true. Bit 0 is passed alongside it
                // as the first argument.
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Draws an icon from a drawable resource. The modifier is derived from base
                    // with 24f, and no color is given (0L).
                    IconComposables.ImageIcon(
                        PainterResources.painterResource(2131231003, 6, composer),
                        null,
                        c_2.o(base, 24f),
                        0L,
                        composer,
                        432,
                        8,
                    )
                } else {
                    // Leaves the group's earlier output in place instead of emitting anything.
                    // Every other gated branch ends the same way.
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                val composer = p2 as UiComposerImpl
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Emits one line of text from a string resource with every style argument left
                    // empty. Branches 1 to 3 and 10 to 28, plus the else branch, differ only in
                    // the resource id.
                    TextComposables.text(
                        StringResources.getString(composer, 2131952634),
                        null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                val composer = p2 as UiComposerImpl
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    TextComposables.text(
                        StringResources.getString(composer, 2131952523),
                        null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            3 -> {
                val composer = p2 as UiComposerImpl
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    TextComposables.text(
                        StringResources.getString(composer, 2131952522),
                        null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            4 -> {
                val composer = p2 as UiComposer
                // The holder is read here and its result is not used.
                InsetsHolder.viewHolders
                // Not gated by shouldExecute, so this spacer is emitted on every call. Its size
                // comes from the overlay insets read from the composition locals, passed through
                // paddingOf and overlaySpace. This branch casts p2 to UiComposer rather than
                // UiComposerImpl.
                SpacerHelper.spacer(
                    composer,
                    c_2.f(
                        base,
                        SpacerHelper.paddingOf(CompositionLocals.insets(composer).overlayInsets, composer).overlaySpace(),
                    ),
                )
            }
            5 -> {
                val composer = p2 as UiComposerImpl
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Emits a divider across the full width of base (1.0f). The modifier is
                    // derived from that full width with 8f, 0.0f and 2, and no thickness or color
                    // is given (0.0f, 0L).
                    ButtonSurface.divider(
                        a_2.n(
                            c_2.d(base, 1.0f),
                            8f,
                            0.0f,
                            2,
                        ),
                        0.0f,
                        0L,
                        composer,
                        6,
                        6,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            6 -> {
                val composer = p2 as UiComposerImpl
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Both the divider and the spacer after it use gap, so a change to 4f changes
                    // both together.
                    val fullWidth = c_2.d(base, 1.0f)
                    val gap = 4f
                    // Like branch 5, but the full-width modifier is derived with 8f and the gap,
                    // with no trailing 0.0f and 2.
                    ButtonSurface.divider(
                        a_2.m(
                            fullWidth,
                            8f,
                            gap,
                        ),
                        0.0f,
                        0L,
                        composer,
                        6,
                        6,
                    )

                    // The spacer follows the divider in the same group, so the two are emitted in
                    // this order, with the spacer built from base and the same 4f gap.
                    SpacerHelper.spacer(
                        composer,
                        c_2.f(
                            base,
                            gap,
                        ),
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            7 -> {
                val composer = p2 as UiComposerImpl
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // As in branch 4, the holder is read and not used. This branch uses
                    // contentInsets and contentSpace and runs only when shouldExecute allows it.
                    InsetsHolder.viewHolders
                    SpacerHelper.spacer(
                        composer,
                        c_2.f(
                            base,
                            SpacerHelper.paddingOf(CompositionLocals.insets(composer).contentInsets, composer).contentSpace(),
                        ),
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            8 -> {
                val composer = p2 as UiComposerImpl
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // The same 16f feeds both the column's modifier and the title's modifier, so
                    // it sets the space around the column and the space below the title together.
                    val padding = 16f
                    val m =
                        a_2.l(
                            base,
                            padding,
                        )

                    // The vertical arrangement and horizontal alignment decide how the column
                    // stacks the two texts emitted further down.
                    val columnMeasurePolicy =
                        ColumnLayout.measurePolicy(
                            LayoutArrangement.vertical,
                            LayoutAlignment.horizontal,
                            composer,
                            54,
                        )

                    // The key hash is read before the node is started, so the value compared with
                    // rememberedValue at 211 is this group's hash.
                    val i2 =
                        composer.compoundKeyHash

                    // The local map is captured before the node starts and is later stored on the
                    // node, so its children see the same locals.
                    val localMap =
                        composer.currentLocalMap()

                    // Materializes the modifier against this composer before any node work begins.
                    // It is applied only after the measure policy, local map and key hash have
                    // been set.
                    val modifier =
                        ModifierMaterializer.materialize(composer, m)

                    // The factory is used only when a new node has to be created.
                    val factory =
                        ComposeNode.factory

                    // Emits the layout node that holds the header texts
                    composer.startReusableNode()

                    // On the first composition a new node is built from the factory. On later
                    // passes the existing node is reused, which keeps this branch's output a
                    // single node and not one new node per recomposition.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }

                    // These updates must run after createNode or useNode and before the children,
                    // because they apply to the node that was just started.
                    ComposeRuntime.update(composer, columnMeasurePolicy, ComposeNode.setMeasurePolicy)
                    ComposeRuntime.update(composer, localMap, ComposeNode.setLocalMap)

                    // The key-hash setter is fetched separately because it is applied only when
                    // the condition below holds.
                    val setKeyHash =
                        ComposeNode.setKeyHash

                    // Writes the hash only on insertion or when it differs from the remembered
                    // value, so a recomposition with an unchanged hash does no work here.
                    if (composer.inserting || composer.rememberedValue() != i2) {
                        ComposeLayoutHelper.applyKeyHash(
                            i2,
                            composer,
                            i2,
                            setKeyHash,
                        )
                    }

                    // The modifier is applied last of the node's properties, after the key hash.
                    ComposeRuntime.update(composer, modifier, ComposeNode.setModifier)

                    // The title and the description that follow are emitted between node start and
                    // end(true), so they become this column's children.
                    val title = StringResources.getString(composer, 2131952231)
                    val themeLocal = LocalThemeTokens.local
                    // The theme tokens are read from the composition local, so a different
                    // provided theme changes the title's h6 style. A value there that is not
                    // ThemeTokens makes the cast throw.
                    val titleStyle = (composer.consume(themeLocal) as ThemeTokens).h6
                    // An explicit 24 sp size is passed where the plain text branches pass 0L.
                    val titleSize = ColorUtils.sp(24)
                    // The title is given a modifier derived from base with 16f as its fourth float
                    // and 7 as the last argument. FunctionHolder(3) is passed where plain branches
                    // pass null.
                    TextComposables.text(
                        title,
                        a_2.p(
                            base,
                            0.0f,
                            0.0f,
                            0.0f,
                            padding,
                            7,
                        ),
                        0L, null, titleSize, null, null, null, 0L, FunctionHolder(3), 0L, 0, false, 0, 0, titleStyle,
                        composer, 24624, 0, 130028,
                    )

                    // The description reads the same theme local again and uses its label2 style.
                    val description = StringResources.getString(composer, 2131952230)
                    val descriptionStyle = (composer.consume(themeLocal) as ThemeTokens).label2
                    // Passes no modifier or size, so the description takes its look from label2
                    // and the column's layout.
                    TextComposables.text(
                        description,
                        null, 0L, null, 0L, null, null, null, 0L, FunctionHolder(3), 0L, 0, false, 0, 0, descriptionStyle,
                        composer, 0, 0, 130046,
                    )

                    // Closes the node started at 197. Any child emitted after this line would no
                    // longer belong to the column.
                    composer.end(true)
                } else {
                    // When shouldExecute says no, the whole column, children included, is skipped.
                    composer.skipToGroupEnd()
                }
            }
            9 -> {
                val composer = p2 as UiComposerImpl
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    InsetsHolder.viewHolders
                    // Same contentInsets spacer as branch 7, emitted only when shouldExecute
                    // allows it.
                    SpacerHelper.spacer(
                        composer,
                        c_2.f(
                            base,
                            SpacerHelper.paddingOf(CompositionLocals.insets(composer).contentInsets, composer).contentSpace(),
                        ),
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            10 -> {
                val composer = p2 as UiComposerImpl
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Shows a string resource that branch 12 also uses, so both indexes render the
                    // same text.
                    TextComposables.text(
                        StringResources.getString(composer, 2131952606),
                        null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            11 -> {
                val composer = p2 as UiComposerImpl
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    TextComposables.text(
                        StringResources.getString(composer, 2131952627),
                        null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            12 -> {
                val composer = p2 as UiComposerImpl
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Same resource as branch 10.
                    TextComposables.text(
                        StringResources.getString(composer, 2131952606),
                        null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            13 -> {
                val composer = p2 as UiComposerImpl
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // A single text line like the other plain branches, with a different string
                    // id.
                    TextComposables.text(
                        StringResources.getString(composer, 2131952620),
                        null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            14 -> {
                val composer = p2 as UiComposerImpl
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    TextComposables.text(
                        StringResources.getString(composer, 2131952626),
                        null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            15 -> {
                val composer = p2 as UiComposerImpl
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    TextComposables.text(
                        StringResources.getString(composer, 2131952610),
                        null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            16 -> {
                val composer = p2 as UiComposerImpl
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Plain text branch, with all style arguments left empty.
                    TextComposables.text(
                        StringResources.getString(composer, 2131952605),
                        null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            17 -> {
                val composer = p2 as UiComposerImpl
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    TextComposables.text(
                        StringResources.getString(composer, 2131952619),
                        null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            18 -> {
                val composer = p2 as UiComposerImpl
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Plain text branch, same form as the others.
                    TextComposables.text(
                        StringResources.getString(composer, 2131951808),
                        null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            19 -> {
                val composer = p2 as UiComposerImpl
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    TextComposables.text(
                        StringResources.getString(composer, 2131951807),
                        null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            20 -> {
                val composer = p2 as UiComposerImpl
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    TextComposables.text(
                        StringResources.getString(composer, 2131952572),
                        null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            21 -> {
                val composer = p2 as UiComposerImpl
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    TextComposables.text(
                        StringResources.getString(composer, 2131951975),
                        null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            22 -> {
                val composer = p2 as UiComposerImpl
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Uses the same string resource as branch 23.
                    TextComposables.text(
                        StringResources.getString(composer, 2131951965),
                        null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            23 -> {
                val composer = p2 as UiComposerImpl
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Same resource as branch 22, so both indexes render identical text.
                    TextComposables.text(
                        StringResources.getString(composer, 2131951965),
                        null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            24 -> {
                val composer = p2 as UiComposerImpl
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Plain text branch, with a different string id.
                    TextComposables.text(
                        StringResources.getString(composer, 2131952244),
                        null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            25 -> {
                val composer = p2 as UiComposerImpl
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    TextComposables.text(
                        StringResources.getString(composer, 2131951815),
                        null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            26 -> {
                val composer = p2 as UiComposerImpl
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    TextComposables.text(
                        StringResources.getString(composer, 2131951814),
                        null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            27 -> {
                val composer = p2 as UiComposerImpl
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Plain text branch, same form as the others.
                    TextComposables.text(
                        StringResources.getString(composer, 2131952647),
                        null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            28 -> {
                val composer = p2 as UiComposerImpl
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    TextComposables.text(
                        StringResources.getString(composer, 2131952518),
                        null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Catches every index outside 0 to 28, so an unexpected lambdaIndex still renders
                // this text rather than throwing.
                val composer = p2 as UiComposerImpl
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    TextComposables.text(
                        StringResources.getString(composer, 2131952520),
                        null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 262142,
                    )
                } else {
                    // Skips the else branch's group in the same way as the numbered branches.
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
