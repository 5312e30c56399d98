/*
 * Shows a user card whose avatar and banner are filled by background loads, with text set in a
 * six-weight variable font, and separately paints onDraw onto an Android Surface. In drawOnSurface
 * the shared draw scope is pointed at the surface canvas and its size, H2_2.a runs, and the
 * earlier values are put back before the frame is posted.
 */
package ui.surface

import A0.Q0_2
import A0.d6_2
import A0.g_2
import A0.j8_2
import F1.m_2
import F1.w_2
import android.graphics.PorterDuff
import android.view.Surface
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.platform.LocalContext
import app.data.User
import app.brand.l0_2
import app.brand.n0_2
import app.brand.w7_2
import app.chat2.H2_2

object SurfaceRenderer {
    @Composable
    fun CarouselContent(user: User, onDraw: b1.c_2, modifier: Modifier) {
        val context = LocalContext.current
        // Unkeyed, so the previous user's avatar stays shown until loadAvatar writes, while the
        // banner state below resets to null on a new user.
        val avatarBitmap = remember { mutableStateOf<Any?>(null) }
        LaunchedEffect(user) { loadAvatar(user, context, avatarBitmap) }

        val bannerBitmap = remember(user) { mutableStateOf<Any?>(null) }
        LaunchedEffect(user) { loadBanner(user, bannerBitmap) }

        val shape = d6_2.a.current.c
        Box(
            modifier = w7_2.a(Modifier, shape)
                .aspectRatio(0.75f)
                .drawWithContent { onDraw(this) }
                .then(modifier),
            contentAlignment = Alignment.TopStart
        ) {
            val baseTypo = j8_2.a.current
            // Variable font resource, one entry per weight with a matching variation axis value
            val customFontFamily = m_2(
                arrayOf(
                    l0_2.a(
                        2131296298, w_2.z, 0, F1.v_2(arrayOf(n0_2.b(200)))
                    ),
                    l0_2.a(
                        2131296298, w_2.C, 0, F1.v_2(arrayOf(n0_2.b(300)))
                    ),
                    l0_2.a(
                        2131296298, w_2.H, 0, F1.v_2(arrayOf(n0_2.b(400)))
                    ),
                    l0_2.a(
                        2131296298, w_2.L, 0, F1.v_2(arrayOf(n0_2.b(500)))
                    ),
                    l0_2.a(
                        2131296298, w_2.Q, 0, F1.v_2(arrayOf(n0_2.b(700)))
                    ),
                    l0_2.a(
                        2131296298, w_2.Y, 0, F1.v_2(arrayOf(n0_2.b(900)))
                    )
                ).asList()
            )

            // Only this card's subtree sees the overrides; every text style keeps baseTypo's
            // values except the font family.
            CompositionLocalProvider(
                g_2.b(Y0.v_2.c, Q0_2.a),
                j8_2.a provides baseTypo.copy(fontFamily = customFontFamily),
                content = { CarouselCardContent(avatarBitmap, user, bannerBitmap) }
            )
        }
    }

    fun drawOnSurface(surface: Surface, onDraw: b1.c_2, density: N1.c_2, drawScope: a1.b_2) {
        val lockCanvas = surface.lockHardwareCanvas()
        try {
            // Color 0 in CLEAR mode makes every pixel transparent before drawing.
            lockCanvas!!.drawColor(0, PorterDuff.Mode.CLEAR)
            val params = drawScope.c
            // Taken before the swap and written back unchanged, so only density, canvas and size
            // really change.
            val layoutDirection = params.b
            val canvasWrapper = Y0.c_2.a(lockCanvas)

            val width = lockCanvas.width.toFloat()
            val height = lockCanvas.height.toFloat()
            // Raw float bits of width fill the high 32 bits and height the low 32, e.g. 1080 by
            // 1920 gives 0x4487000044F00000.
            val sizePack = (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xFFFFFFFFL)

            val oldDensity = params.a
            val oldLayoutDirection = params.b
            val oldCanvas = params.c
            val oldSize = params.d

            params.a = density
            params.b = layoutDirection
            params.c = canvasWrapper
            params.d = sizePack

            canvasWrapper.e()
            H2_2.a(drawScope, onDraw)
            canvasWrapper.q()

            params.a = oldDensity
            params.b = oldLayoutDirection
            params.c = oldCanvas
            params.d = oldSize
        } finally {
            // Runs even when drawing throws, so the locked canvas is always released.
            surface.unlockCanvasAndPost(lockCanvas)
        }
    }
}
