// Stands in for the device: runs MainActivity under Robolectric (and the activities that it starts) and passes a
// user's steps to it.
// Launcher.main reads the steps from a script file or standard input; the tests use the same Device.
package device

import android.app.Activity
import android.app.LocaleManager
import android.app.NotificationManager
import android.content.pm.PackageManager
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.graphics.Canvas
import android.os.LocaleList
import android.os.Looper
import android.os.SystemClock
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import chat.stoat.activities.MainActivity
import chat.stoat.activities.voice.IncomingActivity
import java.io.File
import java.net.URL
import java.util.WeakHashMap
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowWindowManagerImpl
import java.time.Duration

class Device {
    val controller: ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java).setup()

    /** The program's activities that it started over MainActivity; the last one that has not finished shows. */
    private val started = mutableListOf<ActivityController<out ComponentActivity>>()
    val activity: ComponentActivity get() = started.lastOrNull { !it.get().isFinishing }?.get() ?: controller.get()

    /**
     * Lets the main looper and the other threads run for [millis] milliseconds, a 16 ms step at a time. A step runs
     * the tasks due in it one by one, so that a screen that asks for a frame after every frame (an open popup) still
     * lets the step end.
     */
    fun waitFor(millis: Long = 300) {
        val looper = shadowOf(Looper.getMainLooper())
        var left = millis
        do {
            val end = SystemClock.uptimeMillis() + 16
            var tasks = 0
            while (tasks++ < 1000) {
                val next = looper.nextScheduledTaskTime.toMillis()
                if (looper.isIdle && (next == 0L || next > end)) break
                looper.runOneTask()
            }
            // A device draws its windows each frame, and Compose lays out what changed within a window as it draws.
            roots().forEach { it.measureAndLayoutForTest() }
            if (SystemClock.uptimeMillis() < end) ShadowSystemClock.advanceBy(Duration.ofMillis(end - SystemClock.uptimeMillis()))
            Thread.sleep(16)
            left -= 16
        } while (left > 0)
        // A finished activity is destroyed, as the system does once it leaves the screen, and its composition with it.
        started.filter { it.get().isFinishing }.forEach { it.close() }
        finishLoads()
        applyLocales()
        follow()
    }

    /** The address that each web view has finished loading last. */
    private val finished = WeakHashMap<WebView, String>()

    /** Finishes each page that a web view on screen has started to load, as the system's web view does: its client hears of it. */
    private fun finishLoads() = webViews().forEach { view ->
        val url = shadowOf(view).lastLoadedUrl ?: return@forEach
        if (finished.put(view, url) != url) shadowOf(view).webViewClient?.onPageFinished(view, url)
    }

    private fun webViews(view: View): List<WebView> = when (view) {
        is WebView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { webViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The web views on screen. */
    fun webViews(): List<WebView> = windows().flatMap(::webViews)

    /**
     * Taps the link that reads [text] on the page that the web view on screen shows, as a finger does: the web view reads
     * the link's address from the page and hands it to its client, which takes it or leaves the web view to load it.
     */
    fun followLink(text: String) {
        val view = webViews().lastOrNull() ?: error("no web view on screen")
        val page = shadowOf(view).lastLoadedUrl ?: error("the web view shows no page")
        val href = Regex("<a href=\"([^\"]*)\">" + Regex.escape(text) + "</a>").find(URL(page).readText())?.groupValues?.get(1)
            ?: error("no link \"$text\" on $page")
        val link = Uri.parse(URL(URL(page), href).toString())
        if (shadowOf(view).webViewClient?.shouldOverrideUrlLoading(view, linkRequest(link)) != true) view.loadUrl(link.toString())
        waitFor()
    }

    /** The request by which a tap on a link to [link] reaches a web view's client. */
    fun linkRequest(link: Uri): WebResourceRequest = object : WebResourceRequest {
        override fun getUrl() = link
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    /** The per-app language that the system applied last; none is the system's. */
    private var applied = LocaleList.getEmptyLocaleList()

    /**
     * Applies the per-app language that the program chose (LocaleManager) once it changes, as the system does: the
     * process's default locales and the configuration take it (the system's again when none is chosen), and the
     * activities that show are made again.
     */
    private fun applyLocales() {
        val chosen = activity.getSystemService(LocaleManager::class.java)!!.applicationLocales
        if (chosen == applied) return
        applied = chosen
        val locales = if (chosen.isEmpty) systemLocales else chosen
        LocaleList.setDefault(locales)
        RuntimeEnvironment.setQualifiers("+" + locales[0].toLanguageTag().replace("-", "-r"))
        (started + controller).filter { !it.get().isFinishing }.forEach { it.recreate() }
    }

    /**
     * Shows the activity of this program that the one showing started, by its class or by an intent limited to the
     * program that one of its manifest's filters takes (not the QR scanner's).
     */
    private fun follow() {
        val intent = shadowOf(activity).peekNextStartedActivity() ?: return
        val target = activity.packageManager.resolveActivity(intent, 0)?.activityInfo
        if ((intent.component?.packageName ?: intent.`package`) != activity.packageName || target == null) return
        shadowOf(activity).nextStartedActivity
        started += Robolectric.buildActivity(Class.forName(target.name).asSubclass(ComponentActivity::class.java), intent).setup()
        waitFor()
    }

    private fun roots(view: View): List<RootForTest> = when (view) {
        is RootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The dialog in front: of those shown, the latest that still shows (one closed over another leaves that one in front). */
    private fun front() = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }

    /** The activity's window, then the dialog that shows over it, if any, then the popups (not the activities below). */
    private fun windows(): List<View> =
        (listOf(activity.window.decorView) + listOfNotNull(front()?.window?.decorView) +
            Shadow.extract<ShadowWindowManagerImpl>(activity.windowManager).views -
            (started.map { it.get() } + controller.get() - activity).map { it.window.decorView }.toSet()).distinct()

    private fun roots(): List<RootForTest> = windows().flatMap(::roots)

    /** The same windows in the order they were added: those in front last. */
    private fun windowsAdded(): List<View> = windows().sortedBy(Shadow.extract<ShadowWindowManagerImpl>(activity.windowManager).views::indexOf)

    /** The semantics nodes on screen, in the order that [roots] gives the windows, each tree walked from its root. */
    fun nodes(windows: List<RootForTest> = roots()): List<SemanticsNode> {
        fun walk(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::walk)
        return windows.flatMap { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    private fun SemanticsNode.texts(): List<String> =
        (config.getOrNull(SemanticsProperties.Text).orEmpty() +
            listOfNotNull(config.getOrNull(SemanticsProperties.EditableText))).map(AnnotatedString::text) +
            config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    /** The texts on screen, top to bottom as the tree holds them, then the address of the page that each web view shows. */
    fun texts(): List<String> = nodes().flatMap { it.texts() }.filter { it.isNotBlank() } + webViews().mapNotNull { shadowOf(it).lastLoadedUrl }

    /** "text#2" names the second control that shows text; plain "text" the first, as does one that shows as it is (name#1234). */
    private fun numbered(text: String): Pair<String, Int> {
        val index = text.substringAfterLast("#", "").toIntOrNull()
        return if (index == null || text in texts()) text to 0 else text.substringBeforeLast("#") to index - 1
    }

    /** Taps the clickable node that shows [text], holds a node that does or stands beside it; "text#2" picks the second such. */
    fun tap(text: String) = act(text, SemanticsActions.OnClick)

    /** Presses and holds the node that shows [text], as tap finds it. */
    fun press(text: String) = act(text, SemanticsActions.OnLongClick)

    private fun act(text: String, key: SemanticsPropertyKey<AccessibilityAction<() -> Boolean>>) {
        val (name, index) = numbered(text)
        // The dialog in front takes the finger where it shows the text, as it takes back; else the windows under it do.
        val dialog = front()?.window?.decorView
        val node = nodes(dialog?.let(::roots).orEmpty()).filter { name in it.texts() }.ifEmpty { nodes().filter { name in it.texts() } }
            .getOrNull(index) ?: error("no \"$text\" on screen: ${texts()}")
        // A label beside a switch taps the switch, rather than a control that holds them both.
        var target: SemanticsNode? = if (key in node.config) node else node.parent?.children?.let { siblings ->
            siblings.drop(siblings.indexOfFirst { it.id == node.id } + 1).firstOrNull { key in it.config && SemanticsProperties.ToggleableState in it.config }
        }
        if (target == null) {
            target = node
            while (target != null && key !in target.config) target = target.parent
        }
        val action = target?.config?.getOrNull(key)?.action ?: error("\"$text\" is not clickable")
        // A disabled control takes no taps, as under a finger.
        if (SemanticsProperties.Disabled !in target.config) action()
        waitFor()
    }

    /** Swipes the list that shows [text] a screen's height on, towards its far end (up, in a list that runs from the bottom up). */
    fun scroll(text: String) {
        val (name, index) = numbered(text)
        var list = nodes().filter { node -> name in node.texts() }.getOrNull(index) ?: error("no \"$text\" on screen: ${texts()}")
        while (SemanticsActions.ScrollBy !in list.config) list = list.parent ?: error("\"$text\" is in no list")
        list.config[SemanticsActions.ScrollBy].action?.invoke(0f, list.size.height.toFloat())
        waitFor()
    }

    /** Types [value] into the text field labelled (or showing) [label]; "label#2" picks the second such field. */
    fun type(label: String, value: String) {
        field(label).config[SemanticsActions.SetText].action?.invoke(AnnotatedString(value))
        waitFor()
    }

    /** Presses the keyboard's action key (send, search, ...) in the text field labelled (or showing) [label], as type finds it. */
    fun submit(label: String) {
        field(label).config[SemanticsActions.OnImeAction].action?.invoke()
        waitFor()
    }

    private fun field(label: String): SemanticsNode {
        val (name, index) = numbered(label)
        return nodes().filter { SemanticsActions.SetText in it.config }.filter { field ->
            name in field.texts() || field.children.any { name in it.texts() }
        }.getOrNull(index) ?: error("no field \"$label\" on screen: ${texts()}")
    }

    /** Answers the picker that the program opened last with [file]. */
    fun pick(file: File) = answer(Intent().setData(Uri.fromFile(file.absoluteFile)))

    /** Answers the camera that the program opened last with a small picture of one colour. */
    fun photo() =
        answer(Intent().putExtra("data", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).apply { eraseColor(android.graphics.Color.BLUE) }))

    /** Answers the QR scanner that the program opened last with a code that reads [text], as the scanner hands it back. */
    fun scan(text: String) = answer(Intent().putExtra("quickie-value", text))

    /** Answers the activity that the program started last for a result. */
    private fun answer(result: Intent) {
        val request = shadowOf(activity).nextStartedActivityForResult ?: error("no picker or camera is open")
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, result)
        waitFor()
    }

    /** Turns the system's notifications of the program on or off, as its settings do. */
    fun notifications(enabled: Boolean) = shadowOf(activity.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(enabled)

    /** Allows what the program asked the system for last; allowed to post notifications, the program's notifications are on. */
    fun allow() {
        val request = shadowOf(activity).lastRequestedPermission ?: error("no permission is asked for")
        shadowOf(activity.application).grantPermissions(*request.requestedPermissions)
        if (android.Manifest.permission.POST_NOTIFICATIONS in request.requestedPermissions) notifications(true)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        waitFor()
    }

    /**
     * Closes the program's activities, then lets the main thread run what their closing handed it: Compose's UI
     * dispatcher, which outlives a test, stops for good if a task posted to it is dropped when the next test starts.
     */
    fun close() {
        (started.reversed() + controller).forEach { it.close() }
        waitFor()
    }

    fun back() {
        // The window in front takes it: a popup (a menu) added over the rest, else the dialog that shows, else the activity.
        val top = windowsAdded().last()
        if (top != activity.window.decorView && top != front()?.window?.decorView) {
            listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { top.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) }
        } else front()?.onBackPressed() ?: activity.onBackPressedDispatcher.onBackPressed()
        waitFor()
    }

    /** Draws the screen into a PNG file: the activity's window and those that show over it. */
    fun screenshot(file: File) {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // Each window is drawn where its gravity puts it, in the order they were added: those in front over the others.
        windowsAdded().forEach { window ->
            val params = window.layoutParams as WindowManager.LayoutParams
            val at = android.graphics.Rect().also {
                Gravity.apply(params.gravity, window.width, window.height, android.graphics.Rect(0, 0, bitmap.width, bitmap.height), params.x, params.y, it)
            }
            canvas.save()
            canvas.translate(at.left.toFloat(), at.top.toFloat())
            window.draw(canvas)
            canvas.restore()
        }
        file.absoluteFile.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** Runs one script line; returns false for an unknown step. */
    fun step(line: String): Boolean {
        val words = line.trim().split(Regex("\\s+"), limit = 2)
        val rest = words.getOrElse(1) { "" }
        when (words[0].lowercase()) {
            "tap" -> tap(rest)
            "press" -> press(rest)
            "zoom" -> zoom(rest)
            "touch" -> touch(rest)
            "ring" -> ring(rest)
            "open" -> open(rest)
            "follow" -> followLink(rest)
            "scroll" -> scroll(rest)
            "type" -> rest.split("=", limit = 2).let { type(it[0].trim(), it.getOrElse(1) { "" }.trim()) }
            "submit" -> submit(rest)
            "back" -> back()
            "pick" -> pick(File(rest))
            "photo" -> photo()
            "scan" -> scan(rest)
            "allow" -> allow()
            "notifications" -> notifications(rest != "off")
            "wait" -> waitFor(rest.toLongOrNull() ?: 1000)
            "screenshot" -> screenshot(File(rest.ifEmpty { "screen.png" }))
            "", "#" -> {}
            else -> return false
        }
        return true
    }

    /** The node that shows [text] ("text#2" the second), with the window root that holds it. */
    private fun find(text: String): Pair<RootForTest, SemanticsNode> {
        val (name, index) = numbered(text)
        fun walk(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::walk)
        return roots().flatMap { root -> walk(root.semanticsOwner.unmergedRootSemanticsNode).map { root to it } }
            .filter { name in it.second.texts() }.getOrNull(index) ?: error("no \"$text\" on screen: ${texts()}")
    }

    /** Where the node that shows [text] is drawn in its window, as a finger sees it (after any zoom). */
    fun bounds(text: String): Rect = find(text).second.layoutInfo.coordinates.let {
        Rect(it.localToRoot(Offset.Zero), it.localToRoot(Offset(it.size.width.toFloat(), it.size.height.toFloat())))
    }

    /** Double-taps the node that shows [text] in its middle, as a finger does (a zoomable picture zooms). */
    fun zoom(text: String) {
        val (root, node) = find(text)
        val at = node.boundsInRoot.center
        repeat(2) {
            val down = SystemClock.uptimeMillis()
            (root as View).dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, at.x, at.y, 0))
            ShadowSystemClock.advanceBy(Duration.ofMillis(40))
            root.dispatchTouchEvent(MotionEvent.obtain(down, down + 40, MotionEvent.ACTION_UP, at.x, at.y, 0))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40))
        }
        waitFor(1000)
    }

    /** Rings, as the system does for a call from [caller]: it starts the incoming call's screen by its intent. */
    fun ring(caller: String) {
        started += Robolectric.buildActivity(IncomingActivity::class.java, Intent(controller.get(), IncomingActivity::class.java).putExtra("caller", caller)).setup()
        waitFor()
    }

    /** Opens a link from outside the program, as the system does: it starts the program's activity that takes the link. */
    fun open(link: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE).setPackage(activity.packageName)
        val target = activity.packageManager.resolveActivity(intent, 0) ?: error("nothing in the program opens $link")
        started += Robolectric.buildActivity(Class.forName(target.activityInfo.name).asSubclass(ComponentActivity::class.java), intent).setup()
        waitFor()
    }
    /** Taps the words [text] in the middle, where a text on screen draws them, as a finger does (a link in a message). */
    fun touch(text: String) {
        val (name, index) = numbered(text)
        fun walk(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::walk)
        val (root, node) = roots().flatMap { root -> walk(root.semanticsOwner.unmergedRootSemanticsNode).map { root to it } }
            .filter { (_, node) -> SemanticsActions.GetTextLayoutResult in node.config && node.texts().any { name in it } }
            .getOrNull(index) ?: error("no \"$text\" on screen: ${texts()}")
        val layout = ArrayList<TextLayoutResult>().also { node.config[SemanticsActions.GetTextLayoutResult].action?.invoke(it) }.first()
        val at = node.positionInRoot + layout.getBoundingBox(layout.layoutInput.text.text.indexOf(name) + name.length / 2).center
        val down = SystemClock.uptimeMillis()
        (root as View).dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, at.x, at.y, 0))
        ShadowSystemClock.advanceBy(Duration.ofMillis(40))
        root.dispatchTouchEvent(MotionEvent.obtain(down, down + 40, MotionEvent.ACTION_UP, at.x, at.y, 0))
        waitFor()
    }

    private companion object {
        /** The device's own languages, which the program's activities take while no per-app language is chosen. */
        val systemLocales: LocaleList = LocaleList.getDefault()
    }
}
