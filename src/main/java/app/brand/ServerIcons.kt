/*
 * Supplies one icon built from the current theme's container colours, plus a check of the default
 * display's HDR types. getNewServerIcon reads eight colours from y3_2.b(composer) and compares
 * them with the list stored beside cachedIcon. On a match it returns the stored icon; otherwise it
 * rebuilds the icon from eight brush and path pairs, each handed to one e_2 builder in a fixed
 * order. The two fields are shared state of this singleton object, and a rebuild writes both only
 * at its very end. supportsHdr does not touch the icon code or the shared fields.
 */
package app.brand

import A0.y3_2
import D.m0_2
import F0.s_2
import Y0.T_2
import android.content.Context
import android.hardware.display.DisplayManager
import android.view.Display
import e1.I_2
import e1.e_2
import e1.f_2

/**
 * Holds the "NewServer" icon and a display check. The icon is built on first use and the same
 * instance is handed back on later calls while the theme colours stay the same.
 */
object ServerIcons {

    // Built once and reused for later compositions while the theme colours stay the same
    @JvmField
    var cachedIcon: f_2? = null

    // Theme colours the cached icon was built with
    private var cachedIconColors: List<Any?>? = null

    /**
     * Returns true only when the default display reports isHdr and lists HDR_TYPE_DOLBY_VISION
     * among its supported HDR types. A display that reports HDR but offers only other types gives
     * false, despite the method's name.
     */
    @JvmStatic
    fun supportsHdr(context: Context): Boolean {
        // The safe cast of a null service lookup leaves displayManager null, so display is null as
        // well and the method ends at false instead of throwing.
        val displayManager = context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager?
        val display: Display? = displayManager?.getDisplay(Display.DEFAULT_DISPLAY)
        // Checking isHdr first means the capability array is read only on displays that report HDR
        // at all.
        if (display != null && display.isHdr) {
            val supportedHdrTypes = display.hdrCapabilities.supportedHdrTypes
            // An empty type array leaves the loop with no match, so the result is false.
            for (type in supportedHdrTypes) {
                if (type == Display.HdrCapabilities.HDR_TYPE_DOLBY_VISION) {
                    // The method returns at the first match, so a repeated type in the array
                    // changes nothing.
                    return true
                }
            }
        }
        return false
    }

    /**
     * Returns the cached icon when one exists for the current theme colours; otherwise builds it,
     * stores it and returns it. Both exits call composer.p(false) after the opening composer.Y
     * call. Any new return path must keep that same pairing.
     */
    @JvmStatic
    fun getNewServerIcon(composer: s_2): f_2 {
        composer.Y(547249397)
        // The cached icon is reused only while the theme colours match those it was built with.
        val scheme = y3_2.b(composer)
        // Both this list and the stored one are built in the same order, and List equality
        // compares element by element in order. A change to any single colour therefore makes the
        // check below fail and forces a rebuild. A new layer drawn with a colour not listed here
        // would keep showing its old colour after a theme change, because nothing would trigger a
        // rebuild.
        val colors = listOf<Any?>(
            scheme.primaryContainer, scheme.onPrimaryContainer,
            scheme.secondaryContainer, scheme.onSecondaryContainer,
            scheme.errorContainer, scheme.onErrorContainer,
            scheme.tertiaryContainer, scheme.onTertiaryContainer
        )
        // Copying the mutable field into a local lets Kotlin smart-cast it to non-null after the
        // check, which it cannot do on a var property.
        val current = this.cachedIcon
        // On the first call cachedIconColors is null, so the comparison is false and the icon is
        // built. This holds even if cachedIcon was already set from outside. Because cachedIcon is
        // a public field, setting it to null also forces a rebuild on the next call.
        if (current != null && colors == this.cachedIconColors) {
            composer.p(false)
            return current
        }
        // Every coordinate passed to the paths below falls between 0 and 570 on x and between 0
        // and 508 on y, matching the 570 and 508 given here. The extremes are 569.86 in the
        // tertiary layer and 507.6 in the secondary layer.
        val builder = e_2("NewServer", 570, 508, 570.0f, 508.0f, 0L, 0, false, 224)
        // Each brush wraps one colour from y3_2.b(composer). It is read here, at build time; a
        // colour change leads to a rebuild through the check above.
        val primaryContainerBrush = T_2(y3_2.b(composer).primaryContainer)
        val emptyPath = I_2.a
        // The four points passed to primaryContainerPath are (131.17, 166.37), (262.2, 297.4),
        // (131.17, 428.43) and (0.14, 297.4). Each lies 131.03 from (131.17, 297.4), the value
        // given as the first two arguments of every h call; for example, 262.2 − 131.17 = 131.03.
        // Each t call repeats the point reached by the call before it.
        val primaryContainerPath = m0_2(5)
        primaryContainerPath.v(131.17f, 166.37f)
        primaryContainerPath.t(131.17f, 166.37f)
        primaryContainerPath.h(131.03f, 131.03f, 0.0f, 262.2f, 297.4f)
        primaryContainerPath.t(262.2f, 297.4f)
        primaryContainerPath.h(131.03f, 131.03f, 0.0f, 131.17f, 428.43f)
        primaryContainerPath.t(131.17f, 428.43f)
        primaryContainerPath.h(131.03f, 131.03f, 0.0f, 0.14f, 297.4f)
        primaryContainerPath.t(0.14f, 297.4f)
        primaryContainerPath.h(131.03f, 131.03f, 0.0f, 131.17f, 166.37f)
        primaryContainerPath.j()
        // Every layer passes the same trailing arguments 1.0f, null, 0.0f, 0 and 4.0f, so layers
        // differ only in the path's a property and the brush. The order of these e_2.a calls is
        // the order in which the layers reach the builder.
        e_2.a(builder, primaryContainerPath.a, primaryContainerBrush, 1.0f, null, 0.0f, 0, 4.0f)
        val onPrimaryContainerBrush = T_2(y3_2.b(composer).onPrimaryContainer)
        // onPrimaryContainerPath holds two closed outlines, each ended by j. The first starts and
        // ends at (87.36, 357.23) and stays between x 65.48 and 196.85 and between y 237.56 and
        // 357.23. That range lies within 131.03 of the underlying shape's centre, (131.17, 297.4).
        val onPrimaryContainerPath = m0_2(5)
        onPrimaryContainerPath.v(87.36f, 357.23f)
        onPrimaryContainerPath.t(92.08f, 330.64f)
        onPrimaryContainerPath.r(65.48f)
        onPrimaryContainerPath.t(67.81f, 317.34f)
        onPrimaryContainerPath.r(94.4f)
        onPrimaryContainerPath.t(101.45f, 277.45f)
        onPrimaryContainerPath.r(74.86f)
        onPrimaryContainerPath.t(77.18f, 264.15f)
        onPrimaryContainerPath.r(103.78f)
        onPrimaryContainerPath.t(108.5f, 237.56f)
        onPrimaryContainerPath.r(121.79f)
        onPrimaryContainerPath.t(117.07f, 264.15f)
        onPrimaryContainerPath.r(156.96f)
        onPrimaryContainerPath.t(161.68f, 237.56f)
        onPrimaryContainerPath.r(174.98f)
        onPrimaryContainerPath.t(170.26f, 264.15f)
        onPrimaryContainerPath.r(196.85f)
        onPrimaryContainerPath.t(194.53f, 277.45f)
        onPrimaryContainerPath.r(167.93f)
        onPrimaryContainerPath.t(160.89f, 317.34f)
        onPrimaryContainerPath.r(187.48f)
        onPrimaryContainerPath.t(185.15f, 330.64f)
        onPrimaryContainerPath.r(158.56f)
        onPrimaryContainerPath.t(153.84f, 357.23f)
        onPrimaryContainerPath.r(140.54f)
        onPrimaryContainerPath.t(145.26f, 330.64f)
        onPrimaryContainerPath.r(105.37f)
        onPrimaryContainerPath.t(100.65f, 357.23f)
        onPrimaryContainerPath.r(87.36f)
        onPrimaryContainerPath.j()
        // The second outline has four corners, starting at (114.75, 277.45) and returning to x
        // 114.75 through its final r call.
        onPrimaryContainerPath.v(114.75f, 277.45f)
        onPrimaryContainerPath.t(107.7f, 317.34f)
        onPrimaryContainerPath.r(147.59f)
        onPrimaryContainerPath.t(154.64f, 277.45f)
        onPrimaryContainerPath.r(114.75f)
        onPrimaryContainerPath.j()
        e_2.a(builder, onPrimaryContainerPath.a, onPrimaryContainerBrush, 1.0f, null, 0.0f, 0, 4.0f)
        val secondaryContainerBrush = T_2(y3_2.b(composer).secondaryContainer)
        // This shape has the same structure as the primary one, but centred at (369.52, 410.94)
        // with 96.66 given to each h call. The check is 466.18 − 369.52 = 96.66 and 507.6 − 410.94
        // = 96.66. Its lowest point, y 507.6, is the largest y in the whole icon.
        val secondaryContainerPath = m0_2(5)
        secondaryContainerPath.v(369.52f, 314.28f)
        secondaryContainerPath.t(369.52f, 314.28f)
        secondaryContainerPath.h(96.66f, 96.66f, 0.0f, 466.18f, 410.94f)
        secondaryContainerPath.t(466.18f, 410.94f)
        secondaryContainerPath.h(96.66f, 96.66f, 0.0f, 369.52f, 507.6f)
        secondaryContainerPath.t(369.52f, 507.6f)
        secondaryContainerPath.h(96.66f, 96.66f, 0.0f, 272.86f, 410.94f)
        secondaryContainerPath.t(272.86f, 410.94f)
        secondaryContainerPath.h(96.66f, 96.66f, 0.0f, 369.52f, 314.28f)
        secondaryContainerPath.j()
        e_2.a(builder, secondaryContainerPath.a, secondaryContainerBrush, 1.0f, null, 0.0f, 0, 4.0f)
        val onSecondaryContainerBrush = T_2(y3_2.b(composer).onSecondaryContainer)
        // onSecondaryContainerPath holds four closed outlines, one per j call. All of them stay
        // between x 320.48 and 401.4 and between y 377.71 and 451.6, inside the 96.66 reach of
        // (369.52, 410.94).
        val onSecondaryContainerPath = m0_2(5)
        onSecondaryContainerPath.v(389.14f, 441.79f)
        onSecondaryContainerPath.A(451.6f)
        onSecondaryContainerPath.r(320.48f)
        onSecondaryContainerPath.A(441.79f)
        onSecondaryContainerPath.l(320.48f, 441.79f, 320.48f, 422.18f, 354.81f, 422.18f)
        onSecondaryContainerPath.l(389.14f, 422.18f, 389.14f, 441.79f, 389.14f, 441.79f)
        onSecondaryContainerPath.j()
        // The second outline starts and ends at (371.97, 395.2), and its l calls pass through
        // points such as (337.97, 391.86) and (354.81, 412.37).
        onSecondaryContainerPath.v(371.97f, 395.2f)
        onSecondaryContainerPath.l(371.97f, 391.81f, 370.97f, 388.49f, 369.08f, 385.67f)
        onSecondaryContainerPath.l(367.2f, 382.84f, 364.51f, 380.64f, 361.38f, 379.35f)
        onSecondaryContainerPath.l(358.24f, 378.05f, 354.79f, 377.71f, 351.46f, 378.37f)
        onSecondaryContainerPath.l(348.13f, 379.03f, 345.07f, 380.67f, 342.67f, 383.07f)
        onSecondaryContainerPath.l(340.27f, 385.47f, 338.64f, 388.52f, 337.97f, 391.86f)
        onSecondaryContainerPath.l(337.31f, 395.18f, 337.65f, 398.64f, 338.95f, 401.77f)
        onSecondaryContainerPath.l(340.25f, 404.91f, 342.45f, 407.59f, 345.27f, 409.48f)
        onSecondaryContainerPath.l(348.1f, 411.36f, 351.41f, 412.37f, 354.81f, 412.37f)
        onSecondaryContainerPath.l(359.36f, 412.37f, 363.73f, 410.56f, 366.95f, 407.34f)
        onSecondaryContainerPath.l(370.17f, 404.12f, 371.97f, 399.76f, 371.97f, 395.2f)
        onSecondaryContainerPath.j()
        onSecondaryContainerPath.v(388.84f, 422.18f)
        onSecondaryContainerPath.l(391.86f, 424.51f, 394.33f, 427.48f, 396.07f, 430.86f)
        onSecondaryContainerPath.l(397.82f, 434.25f, 398.8f, 437.98f, 398.95f, 441.79f)
        onSecondaryContainerPath.A(451.6f)
        onSecondaryContainerPath.r(418.57f)
        onSecondaryContainerPath.A(441.79f)
        onSecondaryContainerPath.l(418.57f, 441.79f, 418.57f, 423.99f, 388.84f, 422.18f)
        onSecondaryContainerPath.j()
        // The fourth outline spans x 374.77 to 401.4, to the right of the second outline, and
        // starts and ends at (384.23, 378.04).
        onSecondaryContainerPath.v(384.23f, 378.04f)
        onSecondaryContainerPath.l(380.86f, 378.02f, 377.56f, 379.03f, 374.77f, 380.93f)
        onSecondaryContainerPath.l(377.75f, 385.09f, 379.35f, 390.08f, 379.35f, 395.2f)
        onSecondaryContainerPath.l(379.35f, 400.32f, 377.75f, 405.31f, 374.77f, 409.48f)
        onSecondaryContainerPath.l(377.56f, 411.38f, 380.86f, 412.38f, 384.23f, 412.37f)
        onSecondaryContainerPath.l(388.79f, 412.37f, 393.15f, 410.56f, 396.37f, 407.34f)
        onSecondaryContainerPath.l(399.59f, 404.12f, 401.4f, 399.76f, 401.4f, 395.2f)
        onSecondaryContainerPath.l(401.4f, 390.65f, 399.59f, 386.29f, 396.37f, 383.07f)
        onSecondaryContainerPath.l(393.15f, 379.85f, 388.79f, 378.04f, 384.23f, 378.04f)
        onSecondaryContainerPath.j()
        e_2.a(builder, onSecondaryContainerPath.a, onSecondaryContainerBrush, 1.0f, null, 0.0f, 0, 4.0f)
        val errorContainerBrush = T_2(y3_2.b(composer).errorContainer)
        // This shape is centred at (202.3, 100.36) with 59.91 given to each h call. The check is
        // 160.27 − 100.36 = 59.91, while 262.2 − 202.3 gives 59.9, a rounding difference in the
        // stored values.
        val errorContainerPath = m0_2(5)
        errorContainerPath.v(202.3f, 40.46f)
        errorContainerPath.t(202.3f, 40.46f)
        errorContainerPath.h(59.91f, 59.91f, 0.0f, 262.2f, 100.36f)
        errorContainerPath.t(262.2f, 100.36f)
        errorContainerPath.h(59.91f, 59.91f, 0.0f, 202.3f, 160.27f)
        errorContainerPath.t(202.3f, 160.27f)
        errorContainerPath.h(59.91f, 59.91f, 0.0f, 142.39f, 100.36f)
        errorContainerPath.t(142.39f, 100.36f)
        errorContainerPath.h(59.91f, 59.91f, 0.0f, 202.3f, 40.46f)
        errorContainerPath.j()
        e_2.a(builder, errorContainerPath.a, errorContainerBrush, 1.0f, null, 0.0f, 0, 4.0f)
        val onErrorContainerBrush = T_2(y3_2.b(composer).onErrorContainer)
        // The first outline is mirrored about x 202.3. Its top edge spans 196.22 to 208.38, each
        // 6.08 from that line, and its widest points at 168.86 and 235.73 are 33.44 and 33.43 from
        // it. Moving one side without the other breaks the mirror.
        val onErrorContainerPath = m0_2(5)
        onErrorContainerPath.v(202.3f, 67.27f)
        onErrorContainerPath.l(203.91f, 67.27f, 205.46f, 67.91f, 206.6f, 69.05f)
        onErrorContainerPath.l(207.74f, 70.19f, 208.38f, 71.73f, 208.38f, 73.34f)
        onErrorContainerPath.l(208.38f, 75.59f, 207.16f, 77.57f, 205.34f, 78.6f)
        onErrorContainerPath.A(82.46f)
        onErrorContainerPath.r(208.38f)
        onErrorContainerPath.l(214.02f, 82.46f, 219.43f, 84.71f, 223.42f, 88.7f)
        onErrorContainerPath.l(227.41f, 92.69f, 229.65f, 98.1f, 229.65f, 103.74f)
        onErrorContainerPath.r(232.69f)
        onErrorContainerPath.l(233.5f, 103.74f, 234.27f, 104.06f, 234.84f, 104.63f)
        onErrorContainerPath.l(235.41f, 105.2f, 235.73f, 105.97f, 235.73f, 106.78f)
        onErrorContainerPath.A(115.9f)
        onErrorContainerPath.l(235.73f, 116.71f, 235.41f, 117.48f, 234.84f, 118.05f)
        onErrorContainerPath.l(234.27f, 118.62f, 233.5f, 118.94f, 232.69f, 118.94f)
        onErrorContainerPath.r(229.65f)
        onErrorContainerPath.A(121.98f)
        onErrorContainerPath.l(229.65f, 123.59f, 229.01f, 125.14f, 227.87f, 126.28f)
        onErrorContainerPath.l(226.73f, 127.42f, 225.19f, 128.06f, 223.57f, 128.06f)
        onErrorContainerPath.r(181.02f)
        onErrorContainerPath.l(179.41f, 128.06f, 177.86f, 127.42f, 176.72f, 126.28f)
        onErrorContainerPath.l(175.58f, 125.14f, 174.94f, 123.59f, 174.94f, 121.98f)
        onErrorContainerPath.A(118.94f)
        onErrorContainerPath.r(171.9f)
        onErrorContainerPath.l(171.1f, 118.94f, 170.32f, 118.62f, 169.75f, 118.05f)
        onErrorContainerPath.l(169.18f, 117.48f, 168.86f, 116.71f, 168.86f, 115.9f)
        onErrorContainerPath.A(106.78f)
        onErrorContainerPath.l(168.86f, 105.97f, 169.18f, 105.2f, 169.75f, 104.63f)
        onErrorContainerPath.l(170.32f, 104.06f, 171.1f, 103.74f, 171.9f, 103.74f)
        onErrorContainerPath.r(174.94f)
        onErrorContainerPath.l(174.94f, 98.1f, 177.18f, 92.69f, 181.17f, 88.7f)
        onErrorContainerPath.l(185.16f, 84.71f, 190.57f, 82.46f, 196.22f, 82.46f)
        onErrorContainerPath.r(199.26f)
        onErrorContainerPath.A(78.6f)
        onErrorContainerPath.l(197.43f, 77.57f, 196.22f, 75.59f, 196.22f, 73.34f)
        onErrorContainerPath.l(196.22f, 71.73f, 196.86f, 70.19f, 198.0f, 69.05f)
        onErrorContainerPath.l(199.14f, 67.91f, 200.68f, 67.27f, 202.3f, 67.27f)
        onErrorContainerPath.j()
        // This outline and the next are the same shape. The two are centred at (188.62, 108.3) and
        // (215.98, 108.3), each reaching 7.6 to either side (188.62 − 181.02 = 7.6), and each
        // sitting 13.68 from x 202.3. They keep that mirror only if both are edited together.
        onErrorContainerPath.v(188.62f, 100.7f)
        onErrorContainerPath.l(186.6f, 100.7f, 184.67f, 101.5f, 183.25f, 102.93f)
        onErrorContainerPath.l(181.82f, 104.35f, 181.02f, 106.29f, 181.02f, 108.3f)
        onErrorContainerPath.l(181.02f, 110.32f, 181.82f, 112.25f, 183.25f, 113.67f)
        onErrorContainerPath.l(184.67f, 115.1f, 186.6f, 115.9f, 188.62f, 115.9f)
        onErrorContainerPath.l(190.63f, 115.9f, 192.57f, 115.1f, 193.99f, 113.67f)
        onErrorContainerPath.l(195.42f, 112.25f, 196.22f, 110.32f, 196.22f, 108.3f)
        onErrorContainerPath.l(196.22f, 106.29f, 195.42f, 104.35f, 193.99f, 102.93f)
        onErrorContainerPath.l(192.57f, 101.5f, 190.63f, 100.7f, 188.62f, 100.7f)
        onErrorContainerPath.j()
        onErrorContainerPath.v(215.98f, 100.7f)
        onErrorContainerPath.l(213.96f, 100.7f, 212.03f, 101.5f, 210.6f, 102.93f)
        onErrorContainerPath.l(209.18f, 104.35f, 208.38f, 106.29f, 208.38f, 108.3f)
        onErrorContainerPath.l(208.38f, 110.32f, 209.18f, 112.25f, 210.6f, 113.67f)
        onErrorContainerPath.l(212.03f, 115.1f, 213.96f, 115.9f, 215.98f, 115.9f)
        onErrorContainerPath.l(217.99f, 115.9f, 219.92f, 115.1f, 221.35f, 113.67f)
        onErrorContainerPath.l(222.77f, 112.25f, 223.57f, 110.32f, 223.57f, 108.3f)
        onErrorContainerPath.l(223.57f, 106.29f, 222.77f, 104.35f, 221.35f, 102.93f)
        onErrorContainerPath.l(219.92f, 101.5f, 217.99f, 100.7f, 215.98f, 100.7f)
        onErrorContainerPath.j()
        e_2.a(builder, onErrorContainerPath.a, onErrorContainerBrush, 1.0f, null, 0.0f, 0, 4.0f)
        val tertiaryContainerBrush = T_2(y3_2.b(composer).tertiaryContainer)
        // This shape is centred at (421.36, 148.9) with 148.5 given to each h call. Its points
        // reach x 569.86, the largest x in the icon, and y 0.4, the smallest y.
        val tertiaryContainerPath = m0_2(5)
        tertiaryContainerPath.v(421.36f, 0.4f)
        tertiaryContainerPath.t(421.36f, 0.4f)
        tertiaryContainerPath.h(148.5f, 148.5f, 0.0f, 569.86f, 148.9f)
        tertiaryContainerPath.t(569.86f, 148.9f)
        tertiaryContainerPath.h(148.5f, 148.5f, 0.0f, 421.36f, 297.4f)
        tertiaryContainerPath.t(421.36f, 297.4f)
        tertiaryContainerPath.h(148.5f, 148.5f, 0.0f, 272.86f, 148.9f)
        tertiaryContainerPath.t(272.86f, 148.9f)
        tertiaryContainerPath.h(148.5f, 148.5f, 0.0f, 421.36f, 0.4f)
        tertiaryContainerPath.j()
        e_2.a(builder, tertiaryContainerPath.a, tertiaryContainerBrush, 1.0f, null, 0.0f, 0, 4.0f)
        val onTertiaryContainerBrush = T_2(y3_2.b(composer).onTertiaryContainer)
        // onTertiaryContainerPath holds two closed outlines. The first reaches 22.6 around
        // (421.36, 148.9), for example 421.36 − 398.76 = 22.6 and 171.5 − 148.9 = 22.6.
        val onTertiaryContainerPath = m0_2(5)
        onTertiaryContainerPath.v(421.36f, 171.5f)
        onTertiaryContainerPath.l(427.47f, 171.5f, 432.67f, 169.24f, 437.26f, 164.8f)
        onTertiaryContainerPath.l(441.71f, 160.2f, 443.97f, 155.0f, 443.97f, 148.9f)
        onTertiaryContainerPath.l(443.97f, 142.8f, 441.71f, 137.6f, 437.26f, 133.0f)
        onTertiaryContainerPath.l(432.67f, 128.56f, 427.47f, 126.3f, 421.36f, 126.3f)
        onTertiaryContainerPath.l(415.26f, 126.3f, 410.06f, 128.56f, 405.47f, 133.0f)
        onTertiaryContainerPath.l(401.02f, 137.6f, 398.76f, 142.8f, 398.76f, 148.9f)
        onTertiaryContainerPath.l(398.76f, 155.0f, 401.02f, 160.2f, 405.47f, 164.8f)
        onTertiaryContainerPath.l(410.06f, 169.24f, 415.26f, 171.5f, 421.36f, 171.5f)
        onTertiaryContainerPath.j()
        // The second outline starts 75.34 above that centre at (421.36, 73.56). Its widest points
        // reach x 346.02 and 496.71, and its lowest point is y 224.24. It closes back at its start
        // through the final l call.
        onTertiaryContainerPath.v(421.36f, 73.56f)
        onTertiaryContainerPath.l(442.08f, 73.56f, 459.79f, 81.09f, 474.48f, 95.78f)
        onTertiaryContainerPath.l(489.17f, 110.47f, 496.71f, 128.18f, 496.71f, 148.9f)
        onTertiaryContainerPath.A(159.83f)
        onTertiaryContainerPath.l(496.71f, 167.36f, 494.07f, 173.76f, 489.17f, 179.04f)
        onTertiaryContainerPath.l(483.9f, 184.09f, 477.87f, 186.57f, 470.34f, 186.57f)
        onTertiaryContainerPath.l(461.3f, 186.57f, 453.84f, 182.81f, 448.19f, 175.27f)
        onTertiaryContainerPath.l(440.65f, 182.81f, 431.76f, 186.57f, 421.36f, 186.57f)
        onTertiaryContainerPath.l(411.04f, 186.57f, 402.15f, 182.81f, 394.69f, 175.57f)
        onTertiaryContainerPath.l(387.46f, 168.11f, 383.69f, 159.3f, 383.69f, 148.9f)
        onTertiaryContainerPath.l(383.69f, 138.58f, 387.46f, 129.69f, 394.69f, 122.23f)
        onTertiaryContainerPath.l(402.15f, 115.0f, 411.04f, 111.23f, 421.36f, 111.23f)
        onTertiaryContainerPath.l(431.76f, 111.23f, 440.58f, 115.0f, 448.04f, 122.23f)
        onTertiaryContainerPath.l(455.27f, 129.69f, 459.04f, 138.58f, 459.04f, 148.9f)
        onTertiaryContainerPath.A(159.83f)
        onTertiaryContainerPath.l(459.04f, 162.91f, 460.24f, 165.63f, 462.5f, 167.96f)
        onTertiaryContainerPath.l(464.76f, 170.3f, 467.4f, 171.5f, 470.34f, 171.5f)
        onTertiaryContainerPath.l(473.5f, 171.5f, 476.14f, 170.3f, 478.4f, 167.96f)
        onTertiaryContainerPath.l(480.66f, 165.63f, 481.64f, 162.91f, 481.64f, 159.83f)
        onTertiaryContainerPath.A(148.9f)
        onTertiaryContainerPath.l(481.64f, 132.4f, 475.84f, 118.24f, 463.93f, 106.33f)
        onTertiaryContainerPath.l(452.03f, 94.43f, 437.86f, 88.62f, 421.36f, 88.62f)
        onTertiaryContainerPath.l(404.86f, 88.62f, 390.7f, 94.43f, 378.8f, 106.33f)
        onTertiaryContainerPath.l(366.89f, 118.24f, 361.09f, 132.4f, 361.09f, 148.9f)
        onTertiaryContainerPath.l(361.09f, 165.4f, 366.89f, 179.57f, 378.8f, 191.47f)
        onTertiaryContainerPath.l(390.7f, 203.38f, 404.86f, 209.18f, 421.36f, 209.18f)
        onTertiaryContainerPath.r(459.04f)
        onTertiaryContainerPath.A(224.24f)
        onTertiaryContainerPath.r(421.36f)
        onTertiaryContainerPath.l(400.64f, 224.24f, 382.94f, 216.71f, 368.25f, 202.02f)
        onTertiaryContainerPath.l(353.55f, 187.33f, 346.02f, 169.62f, 346.02f, 148.9f)
        onTertiaryContainerPath.l(346.02f, 128.18f, 353.55f, 110.47f, 368.25f, 95.78f)
        onTertiaryContainerPath.l(382.94f, 81.09f, 400.64f, 73.56f, 421.36f, 73.56f)
        onTertiaryContainerPath.j()
        e_2.a(builder, onTertiaryContainerPath.a, onTertiaryContainerBrush, 1.0f, null, 0.0f, 0, 4.0f)
        // builder.b() runs once, after all eight e_2.a calls, and its result is the value both
        // cached and returned.
        val icon = builder.b()
        // Storing the icon here sends later calls with the same colours down the early return
        // above, so the paths are built once per set of theme colours.
        this.cachedIcon = icon
        // The stored list is the one read at the top of this call, so the next call's comparison
        // is made against the colours that were read just before this icon was built.
        this.cachedIconColors = colors
        composer.p(false)
        return icon
    }

}
