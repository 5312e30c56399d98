/*
 * Supplies four composable content blocks for one rank entry, selected by arity: a formatted name
 * line, a description, a header row with Official and Verified icons followed by the name, and a
 * hand-off to RankComposables.rankEntry. The first three share the same skip check and fall back
 * to string resources when the entry's name or description is missing. Conditional branches open
 * replace groups with their own keys, each paired with an end call, so the composer sees matching
 * group structure whichever path runs.
 */
package app.ui.actions

import common.BrandUtils
import app.brand.ColorUtils
import common.PainterResources
import app.brand.StringResources
import app.ui.ComposeUtils
import app.ui.IconComposables
import app.ui.LocalThemeTokens
import app.ui.TextComposables
import app.ui.ThemeTokens
import app.data.RankEntry
import model.UserType
import modifiers.BaseModifier
import ranks.RankComposables
import app.state.ComposeRuntime
import runtime.SlotComposer
import runtime.SlotComposerImpl

class StatusTextContent private constructor(
    val arity: Int,
    val r: RankEntry,
) : (Any?, Any?) -> Any? {
    // Always selects the rank entry content; the second argument is ignored.
    constructor(r: RankEntry, ignored: Int) : this(3, r)

    /**
     * Stores the given arity as is, so any value above 2 reaches the rank entry branch; the marker
     * byte is unused.
     */
    constructor(r: RankEntry, arity: Int, marker: Byte) : this(arity, r)

    override fun invoke(p1: Any?, p2: Any?): Any? = when (arity) {
        0 -> {
            val composer = p1 as SlotComposer
            val changedFlags = p2 as Int
            // Skips only when bit 1 is set and bit 0 is clear: flags of 2 skip, while 0, 1 and 3
            // all run.
            val shouldRun = (changedFlags and 3) != 2
            val force = changedFlags and 1
            val impl = composer as SlotComposerImpl
            if (impl.shouldExecute(force, shouldRun)) {
                var name = r.name
                // A null name falls back to a resource string; the non-null branch opens and
                // closes an empty group so both paths leave a group behind.
                if (name == null) {
                    name = ComposeUtils.groupedString(impl, -814182644, 2131952586, impl, false)
                } else {
                    impl.startReplaceGroup(-814183109)
                    impl.end(false)
                }
                // The name, real or fallback, is the single argument of a formatted string
                // resource.
                TextComposables.text(
                    StringResources.stringWithArgs(2131952387, arrayOf<Any?>(name), impl), null, 0L, null, 0L, null,
                    null, null, 0L, null, 0L, 0, false, 0, 0, null, impl, 0, 0, 262142
                )
            } else {
                impl.skipToGroupEnd()
            }
            Unit
        }

        1 -> {
            var description = r.description
            val composer = p1 as SlotComposer
            val changedFlags = p2 as Int
            val shouldRun = (changedFlags and 3) != 2
            val force = changedFlags and 1
            val impl = composer as SlotComposerImpl
            if (impl.shouldExecute(force, shouldRun)) {
                // Null and blank descriptions, such as whitespace only, both take the fallback
                // string.
                if (description != null && !description.isBlank()) {
                    impl.startReplaceGroup(478210651)
                    impl.end(false)
                } else {
                    description = ComposeUtils.groupedString(impl, 478287066, 2131952394, impl, false)
                }
                BrandUtils.description(0, 2, impl, null, description)
            } else {
                impl.skipToGroupEnd()
            }
            Unit
        }

        2 -> {
            val flags = r.flags
            val composer = p1 as SlotComposer
            val changedFlags = p2 as Int
            val shouldRun = (changedFlags and 3) != 2
            val force = changedFlags and 1
            val impl = composer as SlotComposerImpl
            if (impl.shouldExecute(force, shouldRun)) {
                val official = BrandUtils.hasFlag(flags, UserType.Official)
                val modifier = BaseModifier.EMPTY
                // Official and Verified are checked separately, so an entry with both flags shows
                // two icons in that order.
                if (official) {
                    impl.startReplaceGroup(-1979592921)
                    IconComposables.icon(
                        PainterResources.painter(2131231095, 6, impl), StringResources.string(impl, 2131952397),
                        androidx.compose.foundation.layout.c_2.o(
                            androidx.compose.foundation.layout.a_2.p(modifier, 0.0f, 0.0f, 8f, 0.0f, 11), 24f
                        ), 0L, impl, 384, 8
                    )
                } else {
                    // Without the flag an empty group is still opened, so the shared end call
                    // below always closes one group.
                    impl.startReplaceGroup(-1983385616)
                }
                impl.end(false)
                if (BrandUtils.hasFlag(flags, UserType.Verified)) {
                    impl.startReplaceGroup(-1979143824)
                    IconComposables.icon(
                        PainterResources.painter(2131231084, 6, impl), StringResources.string(impl, 2131952398),
                        androidx.compose.foundation.layout.c_2.o(
                            androidx.compose.foundation.layout.a_2.p(modifier, 0.0f, 0.0f, 8f, 0.0f, 11), 24f
                        ), 0L, impl, 384, 8
                    )
                } else {
                    impl.startReplaceGroup(-1983385616)
                }
                impl.end(false)
                var name = r.name
                if (name == null) {
                    name = ComposeUtils.groupedString(impl, -895113294, 2131952586, impl, false)
                } else {
                    impl.startReplaceGroup(-895113759)
                    impl.end(false)
                }
                // Takes the text style from the current theme tokens and passes
                // ColorUtils.textSize(16) as the size for the name.
                val style = (impl.consume(LocalThemeTokens.local) as ThemeTokens).textStyle
                TextComposables.text(
                    name, null, 0L, null, ColorUtils.textSize(16), null, null, null, 0L, null, 0L, 0, false, 0, 0,
                    style, impl, 24576, 0, 131054
                )
            } else {
                impl.skipToGroupEnd()
            }
            Unit
        }

        else -> {
            val composer = p1 as SlotComposer
            // The second argument is only cast, which throws if it is not an Int; the flags passed
            // on come from ComposeRuntime.changedFlags(1) instead.
            p2 as Int
            val flags = ComposeRuntime.changedFlags(1)
            RankComposables.rankEntry(r, composer, flags)
            Unit
        }
    }
}
