/*
 * Opens a viewer for a file passed in the launching intent: onCreate reads it through
 * autumnResourceExtra, finishes early when the resource or its content is missing, and otherwise
 * sets the system bar appearance before passing the resource to ImageViewRender.
 */
package chat.stoat.activities.media

import app.ui2.PlatformApi
import app.data.AutumnResource
import c.k
import d.f_2
import io.sentry.android.core.P_2
import app.brand.SystemBarsHelper
import android.content.Intent
import android.os.Build
import android.os.Bundle

class ImageViewActivity : k() {
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		val res: AutumnResource? = autumnResourceExtra(intent)

		val content = res?.content

		// A null resource and a resource without content both land here, and returning after
		// finish keeps the render step from running.
		if(content == null) {
			P_2.b("ImageViewActivity", "No AutumnResource provided")
			finish()
			return
		}

		SystemBarsHelper.setAppearance(window, false)

		f_2.a(this) {
			ImageViewRender(res)
		}
	}
}

/** The viewed file's "autumnResource" extra, which the video viewer reads as well. */
internal fun autumnResourceExtra(intent: Intent): AutumnResource? =
	if(Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
		PlatformApi.getParcelableExtraResource(intent) as AutumnResource?
	} else {
		intent.getParcelableExtra<AutumnResource>("autumnResource")
	}
