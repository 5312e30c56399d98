// Stands in for Sentry's logcat adapter under its minified name: logs to logcat and leaves a breadcrumb.
package io.sentry.android.core

object P_2 {
    @JvmStatic
    fun b(tag: String, message: String) = SentryLogcatAdapter.e(tag, message)

    @JvmStatic
    fun c(tag: String, message: String, throwable: Throwable?) = SentryLogcatAdapter.e(tag, message, throwable)

    @JvmStatic
    fun k(tag: String, throwable: Throwable) = SentryLogcatAdapter.w(tag, throwable)
}
