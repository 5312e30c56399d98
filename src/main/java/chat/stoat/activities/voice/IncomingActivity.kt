/*
 * Shows the incoming call screen: onCreate builds status and navigation bar styles that share one
 * dark-mode check, applies them through an implementation chosen by API level, then renders
 * IncomingCallRender.
 */
package chat.stoat.activities.voice

import android.os.Build
import android.os.Bundle
import c.A_2
import c.B_2
import c.k
import c.m_2
import c.n_2
import c.o_2
import c.p_2
import c.q_2
import d.f_2

class IncomingActivity : k() {
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// make statusbar icons follow theming
		val detectDarkMode = A_2.c
		val statusBarStyle = B_2(0, 0, detectDarkMode)
		val navigationBarStyle = B_2(m_2.a, m_2.b, detectDarkMode)
		val view = window.decorView
		val wasDark = detectDarkMode(view.resources)
		val isNowDark = detectDarkMode(view.resources)
		// The newest match wins, so API 30 and up gets q_2, 29 gets p_2, 28 gets o_2, and anything
		// older gets n_2.
		val impl: n_2 = when {
			Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ->
				q_2()
			Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ->
				p_2()
			Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ->
				o_2()
			else -> n_2()
		}
		impl.b(
			statusBarStyle,
			navigationBarStyle,
			window,
			view,
			wasDark,
			isNowDark,
		)
		impl.a(window)

		f_2.a(this) {
			IncomingCallRender()
		}
	}
}
