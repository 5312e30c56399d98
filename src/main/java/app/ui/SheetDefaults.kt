/*
 * Holds sheet sizes and paddings, a localHost value built from SheetFactoryLambda(0), and four
 * composable entry points. sheet folds its slot, color, shape, elevation and properties arguments
 * into flag words. It then calls basicSheet with a body lambda that captures every slot and color.
 * basicSheet reads a SheetHost from localHost and asks it to show a DialogContentLambda around
 * that body. sheetContent passes a ContentBodyLambda body to Surfaces.surface, and actionRow lays
 * out its content with a RowMeasurePolicy stored through j0. Each entry point ends by assigning a
 * restart lambda with its original arguments to u()'s field d, when u() is not null.
 */
package app.ui

import app.dialog.DialogContentLambda

public object SheetDefaults {
    @JvmField
    public val smallWidth: Float = 280f

    @JvmField
    public val largeWidth: Float = 560f

    @JvmField
    public val spacing: Float = 8f

    @JvmField
    public val radius: Float = 12f

    /**
     * Equal 24 on all four sides.
     */
    @JvmField
    public val contentPadding: h0.o0_2 = h0.o0_2(24f, 24f, 24f, 24f)

    /**
     * iconPadding and topPadding come from identical calls; bottomPadding differs only in passing
     * 24 where they pass 16.
     */
    @JvmField
    public val iconPadding: h0.o0_2 = androidx.compose.foundation.layout.a_2.c(0.0f, 16f, 7)

    @JvmField
    public val topPadding: h0.o0_2 = androidx.compose.foundation.layout.a_2.c(0.0f, 16f, 7)

    @JvmField
    public val bottomPadding: h0.o0_2 = androidx.compose.foundation.layout.a_2.c(0.0f, 24f, 7)

    /**
     * basicSheet reads this through k and casts the result to SheetHost, so that cast throws
     * unless the value supplied is a SheetHost.
     */
    @JvmField
    public val localHost: F0.E_2 = F0.b_2.f(SheetFactoryLambda(0))

    @JvmStatic
    public fun sheetContent(
        actions: N0.t_2,
        modifier: R0.s_2,
        topSlot: Function2<*, *, *>?,
        middleSlot: Function2<*, *, *>?,
        bottomSlot: Function2<*, *, *>?,
        shape: Y0.Q_2,
        containerColor: Long,
        elevation: Float,
        actionColor: Long,
        topColor: Long,
        middleColor: Long,
        bottomColor: Long,
        composer: F0.n_2,
        changed: Int,
    ) {
        val composerImpl = composer as F0.s_2
        composerImpl.a0(1378716401)
        // Unlike sheet and basicSheet, every comparison is ORed in without checking changed first.
        // Bits 0x30 are always set, and neither actions nor modifier is compared. For example, if
        // only i(topSlot) is true, topSlot's field gets 256 and every other field gets its lower
        // value: 1024, 8192, 65536 and so on.
        val dirty = changed or 0x30 or (if (composerImpl.i(topSlot)) 256 else 128) or
            (if (composerImpl.i(middleSlot)) 2048 else 1024) or
            (if (composerImpl.i(bottomSlot)) 16384 else 8192) or
            (if (composerImpl.g(shape)) 131072 else 65536) or
            (if (composerImpl.f(containerColor)) 1048576 else 524288) or
            (if (composerImpl.d(elevation)) 8388608 else 4194304) or
            (if (composerImpl.f(actionColor)) 67108864 else 33554432) or
            (if (composerImpl.f(topColor)) 536870912 else 268435456)
        // dirty1 ignores changed entirely. It holds only middleColor (4 or 2) and bottomColor (32
        // or 16).
        val dirty1 = (if (composerImpl.f(middleColor)) 4 else 2) or (if (composerImpl.f(bottomColor)) 32 else 16)
        val resultModifier: R0.s_2
        // 306783378 is 0x12492492, which is the mask minus its low bit. The test is false only
        // when bit 0 is clear and every masked field holds its lower value, and dirty1 & 0x13
        // equals 18 the same way. For example, changed = 2 with every comparison false makes both
        // sides equal, so P gets false.
        if (composerImpl.P(dirty and 1, (dirty and 0x12492493) != 306783378 || (dirty1 and 0x13) != 18)) {
            val body = N0.u_2.d(
                -652798794,
                ContentBodyLambda(topSlot, middleSlot, bottomSlot, topColor, middleColor, bottomColor, actionColor, actions),
                composerImpl,
            )
            // The shifts move fields into the surface's flag word. Shape's 131072 becomes 32 in
            // 0x70, and containerColor's 1048576 becomes 256 in 0x380. Elevation's 8388608,
            // shifted right by 9, becomes 16384 in 0xe000. 0xc00006 is always set.
            val shifted = dirty shr 12
            val modifierCompanion = R0.p_2.c
            Surfaces.surface(
                modifierCompanion,
                shape,
                containerColor,
                0L,
                elevation,
                0.0f,
                body,
                composerImpl,
                (shifted and 0x380) or ((shifted and 0x70) or 0xc00006) or ((dirty shr 9) and 0xe000),
                104,
            )
            // When the body runs, the restart lambda captures R0.p_2.c instead of the caller's
            // modifier; the caller's modifier is kept only on the S path.
            resultModifier = modifierCompanion
        } else {
            composerImpl.S()
            resultModifier = modifier
        }
        // The restart lambda is assigned only when u() is not null, and it carries the original
        // changed rather than dirty.
        val scope = composerImpl.u()
        if (scope != null) {
            scope.d = ContentRestartLambda(
                actions,
                resultModifier,
                topSlot,
                middleSlot,
                bottomSlot,
                shape,
                containerColor,
                elevation,
                actionColor,
                topColor,
                middleColor,
                bottomColor,
                changed,
            )
        }
    }

    @JvmStatic
    public fun actionRow(content: N0.t_2, composer: F0.n_2, changed: Int) {
        val composerImpl = composer as F0.s_2
        composerImpl.a0(-917637668)
        // 0x93 keeps bits 0, 1, 4 and 7. The test is false only when they equal 146, that is bits
        // 1, 4 and 7 set with bit 0 clear.
        if (composerImpl.P(changed and 1, (changed and 0x93) != 146)) {
            // A RowMeasurePolicy is built and passed to j0 only when M() returns F0.m_2.a.
            // Otherwise the value from M() is cast to o1.P_2 and reused.
            var remembered = composerImpl.M()
            if (remembered === F0.m_2.a) {
                remembered = RowMeasurePolicy()
                composerImpl.j0(remembered)
            }
            val measurePolicy = remembered as o1.P_2
            val compositeKeyHash = composerImpl.P
            val localMap = composerImpl.m()
            val materialized = R0.a_2.c(composerImpl, R0.p_2.c)
            val nodeFactory = q1.k.b
            composerImpl.c0()
            if (composerImpl.O) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.m0()
            }
            F0.b_2.q(composerImpl, measurePolicy, q1.k.g)
            F0.b_2.q(composerImpl, localMap, q1.k.f)
            val setKeyHash = q1.k.j_2
            if (composerImpl.O || composerImpl.M() != compositeKeyHash) {
                V.G_2.q(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
            }
            F0.b_2.q(composerImpl, materialized, q1.k.d)
            // content always receives flag word 6.
            content.invoke(composerImpl, 6)
            composerImpl.p(true)
        } else {
            composerImpl.S()
        }
        val scope = composerImpl.u()
        if (scope != null) {
            scope.d = RowRestartLambda(content, changed, 0)
        }
    }

    @JvmStatic
    public fun sheet(
        onClose: Function0<*>,
        actionSlot: Function2<*, *, *>?,
        modifier: R0.s_2,
        secondaryActionSlot: Function2<*, *, *>?,
        topSlot: Function2<*, *, *>?,
        middleSlot: Function2<*, *, *>?,
        bottomSlot: Function2<*, *, *>?,
        shape: Y0.Q_2,
        containerColor: Long,
        topColor: Long,
        middleColor: Long,
        bottomColor: Long,
        elevation: Float,
        properties: R1.r_2,
        composer: F0.n_2,
        changed: Int,
        changed1: Int,
    ) {
        val composerImpl = composer as F0.s_2
        composerImpl.a0(-867616355)
        // In sheet, a field is compared only when its bits in changed are zero, and bits the
        // caller already set are kept as given. For example, changed = 4 leaves onClose's field at
        // 4 without calling i(onClose).
        var dirty = if ((changed and 6) == 0) {
            (if (composerImpl.i(onClose)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.i(actionSlot)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composerImpl.g(modifier)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composerImpl.i(secondaryActionSlot)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composerImpl.i(topSlot)) 16384 else 8192)
        }
        if ((changed and 0x30000) == 0) {
            dirty = dirty or (if (composerImpl.i(middleSlot)) 131072 else 65536)
        }
        if ((changed and 0x180000) == 0) {
            dirty = dirty or (if (composerImpl.i(bottomSlot)) 1048576 else 524288)
        }
        if ((changed and 0xc00000) == 0) {
            dirty = dirty or (if (composerImpl.g(shape)) 8388608 else 4194304)
        }
        if ((changed and 0x6000000) == 0) {
            dirty = dirty or (if (composerImpl.f(containerColor)) 67108864 else 33554432)
        }
        if ((changed and 0x30000000) == 0) {
            dirty = dirty or (if (composerImpl.f(topColor)) 536870912 else 268435456)
        }
        // changed1 carries middleColor, bottomColor, elevation and properties, in the fields under
        // 6, 0x30, 0x180 and 0xc00.
        var dirty1 = if ((changed1 and 6) == 0) {
            changed1 or (if (composerImpl.f(middleColor)) 4 else 2)
        } else {
            changed1
        }
        if ((changed1 and 0x30) == 0) {
            dirty1 = dirty1 or (if (composerImpl.f(bottomColor)) 32 else 16)
        }
        if ((changed1 and 0x180) == 0) {
            dirty1 = dirty1 or (if (composerImpl.d(elevation)) 256 else 128)
        }
        val dirty2 = if ((changed1 and 0xc00) == 0) dirty1 or (if (composerImpl.g(properties)) 2048 else 1024) else dirty1
        // 1170 is 0x492, the mask 0x493 minus its low bit. P gets false only when both dirty and
        // dirty2 show bit 0 clear and every field at its lower value.
        if (composerImpl.P(dirty and 1, (dirty and 0x12492493) != 306783378 || (dirty2 and 0x493) != 1170)) {
            // The flag word takes onClose from dirty & 0xe. Modifier moves from 0x180 to 0x30 via
            // shr 3, and properties moves from dirty2's 0xc00 to 0x180. 0xc00 is always set for
            // the body. modifier is passed here but not captured by SheetBodyLambda.
            basicSheet(
                onClose,
                modifier,
                properties,
                N0.u_2.d(
                    527420759,
                    SheetBodyLambda(
                        topSlot,
                        middleSlot,
                        bottomSlot,
                        shape,
                        containerColor,
                        elevation,
                        topColor,
                        middleColor,
                        bottomColor,
                        secondaryActionSlot,
                        actionSlot,
                    ),
                    composerImpl,
                ),
                composerImpl,
                (dirty and 0xe) or 0xc00 or ((dirty shr 3) and 0x70) or ((dirty2 shr 3) and 0x380),
            )
        } else {
            composerImpl.S()
        }
        val scope = composerImpl.u()
        if (scope != null) {
            // The original changed and changed1 are captured rather than dirty and dirty2,
            // followed by a trailing 0.
            scope.d = SheetRestartLambda(
                onClose,
                actionSlot,
                modifier,
                secondaryActionSlot,
                topSlot,
                middleSlot,
                bottomSlot,
                shape,
                containerColor,
                topColor,
                middleColor,
                bottomColor,
                elevation,
                properties,
                changed,
                changed1,
                0,
            )
        }
    }

    @JvmStatic
    public fun basicSheet(
        onClose: Function0<*>,
        modifier: R0.s_2,
        properties: R1.r_2,
        content: N0.t_2,
        composer: F0.n_2,
        changed: Int,
    ) {
        val composerImpl = composer as F0.s_2
        composerImpl.a0(24925658)
        // The same check-only-unset-fields rule applies to onClose, modifier, properties and
        // content, in the fields under 6, 0x30, 0x180 and 0xc00.
        var dirty = if ((changed and 6) == 0) {
            (if (composerImpl.i(onClose)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.g(modifier)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composerImpl.g(properties)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composerImpl.i(content)) 2048 else 1024)
        }
        // P gets false only when bit 0 is clear and all four fields hold their lower values. The
        // host then receives a kind-1 DialogContentLambda built from all four arguments, with flag
        // word 0.
        if (composerImpl.P(dirty and 1, (dirty and 0x493) != 1170)) {
            (composerImpl.k(localHost) as SheetHost).show(
                DialogContentLambda(1, onClose, modifier, properties, content),
                composerImpl,
                0,
            )
        } else {
            composerImpl.S()
        }
        val scope = composerImpl.u()
        if (scope != null) {
            // The restart lambda carries the original changed and a trailing 0.
            scope.d = BasicSheetRestartLambda(onClose, modifier, properties, content, changed, 0)
        }
    }
}
