package app

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until the condition holds, for up to ten seconds; [what] says what was awaited. */
fun eventually(what: () -> Any? = { "" }, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out waiting for ${what()}" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}
