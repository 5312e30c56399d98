/*
 * Implements one `Function1` that serves many unrelated callbacks. A constructor stores a branch
 * number in `kind` and up to three captured values, and `invoke` switches on that number. Each
 * branch casts the captured values and its one argument to the types it needs, so a caller must
 * pair each kind with values of matching types, or the first cast throws `ClassCastException`. The
 * branches share no state beyond the objects they capture; any mutation goes through those
 * objects. Most branches return `Unit`; some return a created object (a `WebView`, a state holder,
 * a dispose action) or a `Boolean` that tells whether a tap was handled.
 */
package app.ui

import alignment.HorizontalAlign
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.Toast
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.MutableState
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import animation.AnimationFrame
import brush.Gradients
import cache.UserCache
import canvas.DrawContextState
import chat.stoat.activities.media.ImageViewActivity
import chat.stoat.activities.media.VideoViewActivity
import common.DisposeAction
import common.DraggableOffsetNode
import common.AnchoredOffsetNode
import common.LifecycleEventRelay
import components.FieldRowContent
import components.OverlayDrawing
import components.PickerSubmitTask
import components.ShareProfileContent
import composable.ComposableBlock
import drawing.CanvasScope
import drawing.DrawingScope
import entries.PathEntry
import fields.CloseEditorTask
import fields.FieldEditorViewModel
import fields.FieldListViewModel
import fields.SaveFieldTask
import forms.BinaryFormPart
import forms.FormDataBuilder
import geometry.SizeBox
import gestures.AnchorMap
import graphics.ClipTarget
import http.HeadersBuilder
import http.MediaType
import insets.Insets
import keys.ItemKeyProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import lazygrid.StaggeredGridScope
import linking.AnnotationTag
import linking.LinkOpenTask
import lists.ListScope
import loader.AssetLoader
import markdown.OpenLinkTask
import markdown.RenderOptions
import models.Attachment
import models.ItemTarget
import models.OptionGroup
import navigation.ChannelModel
import navitems.NavigateItemContent
import node.NodeLookup
import node.OutlineDrawScope
import pages.FieldPage
import permissions.ObserverRemoval
import app.permissions.PermissionLifecycleObserver
import picker.PickedItem
import placement.MeasureContext
import placement.PlacedContent
import placement.PlacementContext
import render.DrawRestore
import results.ResultLauncher
import semantics.SemanticsKeys
import semantics.SemanticsLabels
import snapshots.ObservableList
import text.AnnotatedText
import text.TextAnnotation
import utils.BrowserLauncher
import utils.ToggleOptionTask
import webassets.AssetPathHandler
import webassets.HostPathRoute
import webview.MarkdownBridge
import webview.MarkdownChromeClient
import webview.MarkdownWebViewClient
import java.io.File
import kotlin.io.readBytes
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import kotlin.ranges.coerceAtLeast
import kotlin.ranges.coerceAtMost

/**
 * Shared callback whose behaviour is chosen by [kind]; the captured values are kept in
 * [second], [third] and [fourth].
 */
class SwitchLambda : Function1<Any?, Any?> {
    /**
     * Picks the branch in `invoke`. Values 0 through 20 each have their own branch; any other
     * value falls through to the `else` link-tap branch.
     */
    val kind: Int
    val second: Any?
    val third: Any?
    val fourth: Any?

    constructor(second: Any?, third: Any?, fourth: Any?, kind: Int) : super() {
        // This general constructor stores its arguments as given. The caller must pass them in the
        // slot order that the chosen branch casts them from.
        this.kind = kind
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * Fixes `kind` to 15 and stores the model, the share-profile state and the context in the
     * slots the kind 15 branch reads back.
     */
    constructor(firstState: MutableState<*>, model: ChannelModel, secondState: MutableState<*>, shareProfileState: MutableState<*>, context: Context) : super() {
        this.kind = 15
        this.second = model
        this.third = shareProfileState
        this.fourth = context
    }

    /**
     * Fixes `kind` to 0. `palette` goes into `fourth` and `lastVelocity` into `third`, which
     * matches the casts in the kind 0 branch rather than the parameter order.
     */
    constructor(lastValue: Ref.FloatRef, palette: ColorPalette, lastVelocity: Ref.FloatRef) : super() {
        this.kind = 0
        this.second = lastValue
        this.third = lastVelocity
        this.fourth = palette
    }

    /**
     * Runs the branch chosen by `kind` with `p` as its single input. For each branch, the code
     * below documents what type `p` must be and what is returned.
     */
    override fun invoke(p: Any?): Any? {
        when (this.kind) {
            0 -> {
                val lastValue = second as Ref.FloatRef
                val palette = fourth as ColorPalette
                val lastVelocity = third as Ref.FloatRef
                val frame = p as AnimationFrame
                // `delta` is how far the animation moved since the last frame. For example, if the
                // last seen value was 10 and the frame now reports 14, `delta` is 4.
                val delta = (frame.valueState.value as Number).toFloat() - lastValue.element
                val previousOffset = palette.offset.floatValue
                palette.updateOffset(previousOffset + delta)
                // `consumed` is how far the offset actually moved after the update. For example,
                // if `delta` is 4 and the offset only moves from 95 to 96, `consumed` is 1, the
                // gap of 3 exceeds 0.5, and the animation is cancelled below.
                val consumed = Math.abs(previousOffset - palette.offset.floatValue)
                // The current value and velocity are written back through the refs, so the next
                // frame computes its delta from here. They also let the caller read the last
                // velocity after the animation stops.
                lastValue.element = (frame.valueState.value as Number).toFloat()
                lastVelocity.element = (frame.velocity() as Number).toFloat()
                // Stop once the offset no longer follows the animation
                if (Math.abs(delta - consumed) > 0.5f) {
                    frame.cancel()
                }
                return Unit
            }
            1 -> {
                val scope = second as CoroutineScope
                val sheet = third as SheetHolder
                val onSettled = fourth as Function0<*>
                val velocity = p as Float
                // Settles the sheet with the given fling velocity on `scope`. When the launched
                // job completes, for any reason, the handler receives the sheet and `onSettled`.
                scope.launch(block = SheetSettleTask(sheet, velocity, null))
                    .invokeOnCompletion(SheetSettledHandler(sheet, onSettled, 0))
                return Unit
            }
            2 -> {
                val title = second as String
                val overlay = third as OverlayState
                val scope = fourth as CoroutineScope
                val receiver = p as SemanticsPropertyReceiver
                // The title is set on every call. The close action below is added only while the
                // overlay reports it is open, so it disappears from semantics once the overlay
                // closes.
                SemanticsLabels.setTitle(receiver, title)
                if (overlay.isOpen()) {
                    val closeAction = OverlayCloseAction(overlay, scope)
                    val key = SemanticsKeys.closeAction
                    // The action is created with a null label and runs `OverlayCloseAction`, which
                    // captures the overlay and the scope to perform the close.
                    val action = AccessibilityAction(null, closeAction)
                    (receiver as SemanticsConfiguration).set(key, action)
                }
                return Unit
            }
            3 -> {
                val labelSize = second as Function0<*>
                val padding = third as Insets
                val alignment = fourth as HorizontalAlign
                val drawScope = p as OutlineDrawScope
                // The size is packed as two float bit patterns: width in the high 32 bits and
                // height in the low 32 bits. The next line decodes the width.
                val packedSize = (labelSize.invoke() as SizeBox).packedValue
                val labelWidth = Float.fromBits((packedSize shr 32).toInt())
                // A label with zero width needs no gap, so the outline is drawn unchanged in the
                // `else` branch.
                if (labelWidth > 0.0f) {
                    // Leave a gap in the outline around the label
                    val cutoutPadding = drawScope.toPx(OutlineMetrics.cutoutPadding)
                    val canvasScope: CanvasScope = drawScope.canvasScope
                    val startPadding = drawScope.toPx(padding.leftPadding(drawScope.layoutDirection))
                    val endPadding = drawScope.toPx(padding.rightPadding(drawScope.layoutDirection))
                    // The label is aligned within the canvas width minus both paddings, then
                    // shifted by the start padding. For example, with a canvas 300 wide, paddings
                    // of 16 and a start-aligned label 60 wide, `labelStart` is 16.
                    val labelStart = alignment.align(
                        labelWidth.roundToInt(),
                        (Float.fromBits((canvasScope.size() shr 32).toInt()) - startPadding - endPadding).roundToInt(),
                        drawScope.layoutDirection
                    ) + startPadding
                    val halfWidth = labelWidth / 2f
                    val labelCenter = labelStart + halfWidth
                    // The gap extends by `cutoutPadding` on each side of the label and is clamped
                    // to the range from 0 to the canvas width. Continuing the example with a
                    // cutout padding of 4, `left` is 12 and `right` is 80.
                    val left = (labelCenter - halfWidth - cutoutPadding).coerceAtLeast(0.0f)
                    val right = (labelCenter + halfWidth + cutoutPadding).coerceAtMost(Float.fromBits((canvasScope.size() shr 32).toInt()))
                    val labelHeight = Float.fromBits((packedSize and 0xffffffffL).toInt())
                    // The clip rectangle is centred vertically on the top edge (y = 0), reaching
                    // half the label height above and below it.
                    val top = -labelHeight / 2f
                    val bottom = labelHeight / 2f
                    val drawContext: DrawContextState = canvasScope.drawContext
                    val previousSize = drawContext.currentSize()
                    // The canvas state is saved before clipping. The `finally` block restores it
                    // and the previous size, so the clip does not affect later drawing even if
                    // `drawContent` throws.
                    drawContext.canvas().save()
                    try {
                        (drawContext.transformTarget as ClipTarget).clipRect(left, top, right, bottom, 0)
                        drawScope.drawContent()
                    } finally {
                        DrawRestore.restore(drawContext, previousSize)
                    }
                } else {
                    drawScope.drawContent()
                }
                return Unit
            }
            4 -> {
                // Builds a new swipe state holder for the direction passed as `p`, using the
                // captured density and the two captured functions.
                return SwipeStateHolder(p as SwipeDirection, second as Density, third as Function1<*, *>, fourth as Function1<*, *>)
            }
            5 -> {
                val owner = second as LifecycleOwner
                val onEvent = third as Function1<*, *>
                val onDispose = fourth as Function0<*>
                val observer = LifecycleEventRelay(onEvent, 0)
                // The observer is registered as soon as this branch runs. The returned
                // `DisposeAction` captures the owner and the observer, so the caller must run it
                // when the effect is disposed.
                owner.lifecycle.addObserver(observer)
                return DisposeAction(onDispose, owner, observer, 0)
            }
            6 -> {
                val measureScope = second as MeasureContext
                val node = third as DraggableOffsetNode
                val placeable = fourth as PlacedContent
                val placement = p as PlacementContext
                // During a lookahead pass, the node is placed at the anchor position of its target
                // state, which is where it will settle. Otherwise it is placed at its current
                // offset.
                val offset = if (measureScope.isLookingAhead()) {
                    node.state.anchors().positionOf(node.state.targetState.value)
                } else {
                    node.state.requireOffset()
                }
                val orientation = node.orientation
                // The offset goes to x only for horizontal orientation and to y only for vertical
                // orientation, so the other axis always stays at 0.
                val x = if (orientation == Orientation.Horizontal) offset else 0.0f
                val y = if (orientation != Orientation.Vertical) 0.0f else offset
                // `motionPlacement` is set only for the duration of this one `place` call and then
                // cleared, so later placements in the same scope are not affected.
                placement.motionPlacement = true
                placement.place(placeable, x.roundToInt(), y.roundToInt(), 0.0f)
                placement.motionPlacement = false
                return Unit
            }
            7 -> {
                val measureScope = second as MeasureContext
                val node = third as AnchoredOffsetNode
                val placeable = fourth as PlacedContent
                val placement = p as PlacementContext
                val offset = if (measureScope.isLookingAhead()) {
                    (node.state.anchors() as AnchorMap).positionOf(node.state.targetState.value)
                } else {
                    node.state.requireOffset()
                }
                // Horizontal offsets are mirrored in right-to-left layouts
                val direction = if (NodeLookup.layoutNodeOf(node).layoutDirection == LayoutDirection.Rtl && node.orientation == Orientation.Horizontal) -1.0f else 1.0f
                val orientation = node.orientation
                val x = if (orientation == Orientation.Horizontal) direction * offset else 0.0f
                val y = if (orientation != Orientation.Vertical) 0.0f else offset
                placement.motionPlacement = true
                placement.place(placeable, x.roundToInt(), y.roundToInt(), 0.0f)
                placement.motionPlacement = false
                return Unit
            }
            8 -> {
                val colors = second as List<*>
                val scheme = third as ColorScheme
                val layoutState = fourth as LayoutState
                val drawScope = p as DrawingScope
                // Fills a rounded shape with a gradient of `colors` that spans the full draw
                // width. The overlay drawn next uses the scheme's `surfaceContainerLow` colour
                // together with `layoutState`.
                DrawingScope.drawRounded(
                    drawScope,
                    Gradients.acrossWidth(colors, Float.fromBits((drawScope.size() shr 32).toInt())),
                    0L,
                    0L,
                    ((java.lang.Float.floatToRawIntBits(999.0f).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(999.0f).toLong() and 0xffffffffL)),
                    null,
                    246
                )
                OverlayDrawing.drawOverlay(drawScope, scheme.surfaceContainerLow, layoutState)
                return Unit
            }
            9 -> {
                val onPicked = second as Function0<*>
                val scope = third as CoroutineScope
                val target = fourth as ItemTarget
                val picked = p as PickedItem
                // The `onPicked` callback runs synchronously before the submit task is launched,
                // so it never waits on the submission.
                onPicked.invoke()
                scope.launch(block = PickerSubmitTask(target, picked, null))
                return Unit
            }
            10 -> {
                val scheme = second as ColorScheme
                val content = third as String
                val options = fourth as RenderOptions
                val context = p as Context
                val webView = WebView(context)
                val entries = ArrayList<PathEntry>()
                // All asset routes share this one host. Pages requested from it are answered by
                // the asset loader that the web view client receives below.
                val host = Uri.parse("https://messaging.example").host!!
                // Two handlers are created, one for each path prefix: mode 0 for the assets prefix
                // and mode 1 for the resources prefix. Each prefix and handler pair becomes one
                // host route in the loop below.
                val assetsHandler = AssetPathHandler(context, 0)
                entries.add(PathEntry("/_android_assets/", assetsHandler))
                val resourcesHandler = AssetPathHandler(context, 1)
                entries.add(PathEntry("/_android_res/", resourcesHandler))
                val routes = ArrayList<HostPathRoute>()
                for (entry in entries) {
                    routes.add(HostPathRoute(host, entry.path, entry.handler))
                }
                val assetLoader = AssetLoader(routes)
                webView.setWebChromeClient(MarkdownChromeClient(0))
                webView.setWebViewClient(MarkdownWebViewClient(assetLoader, context, scheme, 0))
                val settings: WebSettings = webView.getSettings()
                // JavaScript must stay enabled, because the loaded page reaches the markdown
                // content and colours through the `Bridge` interface added below.
                settings.setJavaScriptEnabled(true)
                settings.setSupportZoom(false)
                settings.setSupportMultipleWindows(false)
                webView.setVerticalScrollBarEnabled(false)
                webView.setHorizontalScrollBarEnabled(false)
                // A cache mode of 2 is `WebSettings.LOAD_NO_CACHE`, so the page and its assets are
                // loaded fresh each time.
                settings.setCacheMode(2)
                webView.addJavascriptInterface(MarkdownBridge(content, scheme, options), "Bridge")
                // A colour of 0 is fully transparent, so whatever is behind the web view shows
                // through.
                webView.setBackgroundColor(0)
                // Loads the markdown page from under the assets prefix, so the request is served
                // by the asset route registered above. The `WebView` is returned to the caller for
                // display.
                webView.loadUrl("https://messaging.example/_android_assets/markdown/markdown.html")
                return webView
            }
            11 -> {
                val owner = second as LifecycleOwner
                val state = fourth as MutableState<*>
                // Registers the permission observer with the owner's lifecycle. The returned
                // `ObserverRemoval` holds the owner and the observer, so the caller can remove it
                // later.
                val observer = PermissionLifecycleObserver(1, third, state)
                owner.lifecycle.addObserver(observer)
                return ObserverRemoval(1, owner, observer)
            }
            12 -> {
                val options = second as RenderOptions
                val text = third as AnnotatedText
                val scope = fourth as CoroutineScope
                val offset = p as Int
                // When `handleLinks` is false, no lookup is made and the tap is reported as
                // unhandled. Otherwise only the first URL annotation covering `offset` is used.
                val annotation = if (options.handleLinks) {
                    text.annotationsAt(offset, AnnotationTag.URL.tag, offset).firstOrNull() as TextAnnotation?
                } else {
                    null
                }
                // Returns true only when a link was found and its open task launched, and false
                // for any other tap.
                return if (annotation != null) {
                    scope.launch(block = OpenLinkTask(annotation, null))
                    true
                } else {
                    false
                }
            }
            13 -> {
                val file = second as File
                val contentType = third as MediaType
                val fileName = fourth as String
                val form = p as FormDataBuilder
                // Reads the whole file into memory before building the part. An I/O failure while
                // reading propagates out of `invoke`.
                val bytes = file.readBytes()
                val headersBuilder = HeadersBuilder(6)
                headersBuilder.append("Content-Type", contentType.toString())
                // The disposition carries only the given file name, wrapped in quotes. The file
                // name is inserted as given.
                headersBuilder.append("Content-Disposition", "filename=\"" + fileName + "\"")
                val headers = headersBuilder.build()
                form.parts.add(BinaryFormPart(bytes, headers))
                return Unit
            }
            14 -> {
                val entries = second as ObservableList
                val entry = third
                val navigator = fourth
                // The entry is added when this branch runs. The returned `DisposeAction`, built
                // with the navigator, the entry and the list, is what the caller runs on dispose.
                entries.add(entry)
                return DisposeAction(navigator, entry, entries, 3)
            }
            15 -> {
                val model = second as ChannelModel
                val shareProfileState = third as MutableState<*>
                val context = fourth as Context
                val gridScope = p as StaggeredGridScope
                val settingsContent = NavigateItemContent(model, 0)
                // Adds four grid items in a fixed order: settings, share profile, changelog and
                // feedback. The string keys must stay unique within the grid.
                StaggeredGridScope.item(gridScope, "settings", ComposableBlock(settingsContent, true, -267567087), 6)
                val shareContent = ShareProfileContent(shareProfileState, 6)
                StaggeredGridScope.item(gridScope, "shareProfile", ComposableBlock(shareContent, true, -318220230), 6)
                val changelogContent = NavigateItemContent(model, 1)
                StaggeredGridScope.item(gridScope, "changelog", ComposableBlock(changelogContent, true, 2022843033), 6)
                val feedbackContent = ContextItemContent(context, 8)
                StaggeredGridScope.item(gridScope, "feedback", ComposableBlock(feedbackContent, true, 68939000), 6)
                return Unit
            }
            16 -> {
                val context = second as Context
                val input = third as MutableState<String>
                val selected = fourth as MutableState<String>
                // Valid input is moved into `selected` and the input field is cleared. Input that
                // is not a cached user ID produces only a toast, and nothing else changes.
                if (!input.value.isBlank() && UserCache.users.containsKey(input.value)) {
                    selected.value = input.value
                    input.value = ""
                } else if (!UserCache.users.containsKey(input.value)) {
                    Toast.makeText(context, "User id not found in cache", Toast.LENGTH_SHORT).show()
                }
                return Unit
            }
            17 -> {
                val scope = second as CoroutineScope
                val option = third as OptionGroup
                val entry = fourth as Map.Entry<*, *>
                val enabled = p as Boolean
                // Launches the toggle with the new `enabled` value, the option group and the
                // entry. The branch returns at once without waiting for the toggle to finish.
                scope.launch(block = ToggleOptionTask(enabled, option, entry, null))
                return Unit
            }
            18 -> {
                val attachment = second as Attachment
                val launcher = third as ResultLauncher
                val context = fourth as Context
                // If the attachment has no metadata, `type` is null, no case matches, and the
                // attachment is opened in the browser below.
                val type = attachment.metadata?.type
                when (type) {
                    "Audio" -> {
                        // Audio attachments are ignored here: the branch returns without launching
                        // anything.
                        return Unit
                    }
                    "Video" -> {
                        val intent = Intent(context, VideoViewActivity::class.java)
                        // The whole attachment is passed to the viewer activity as an extra, and
                        // the activity is started through `launcher`.
                        intent.putExtra("autumnResource", attachment)
                        launcher.launch(intent)
                        return Unit
                    }
                    "Image" -> {
                        val intent = Intent(context, ImageViewActivity::class.java)
                        intent.putExtra("autumnResource", attachment)
                        launcher.launch(intent)
                        return Unit
                    }
                }
                // Any type other than audio, video or image is opened in the browser, at a URL
                // built from the attachment's ID and file name.
                BrowserLauncher.openUrl(context, "https://messaging.example/autumn/attachments/" + attachment.id + "/" + attachment.filename)
                return Unit
            }
            19 -> {
                val viewModel = second as FieldEditorViewModel
                val scope = third as CoroutineScope
                val sheet = fourth as SheetHolder
                val position = p as Int
                // Nothing happens if no field is selected. Otherwise the save runs in the view
                // model's own scope, and closing the editor runs in the captured `scope`.
                val fieldName = viewModel.selectedField.value as String?
                return if (fieldName == null) {
                    Unit
                } else {
                    viewModel.viewModelScope.launch(block = SaveFieldTask(position, fieldName, null))
                    scope.launch(block = CloseEditorTask(sheet, viewModel, null))
                    Unit
                }
            }
            20 -> {
                val viewModel = second as FieldListViewModel
                val selectionState = third as MutableState<*>
                val dialogState = fourth as MutableState<*>
                val listScope = p as ListScope
                val page = viewModel.pageState.value as FieldPage?
                val count = page?.items?.size ?: 0
                val keyProvider = ItemKeyProvider(viewModel, 7)
                val rowContent = FieldRowContent(viewModel, selectionState, dialogState, 1)
                // Each row is keyed by the view model's key provider and drawn with the selection
                // and dialog states.
                ListScope.items(listScope, count, keyProvider, ComposableBlock(rowContent, true, -1646801587), 4)
                return Unit
            }
            else -> {
                // Unlike kind 12, this branch reads no options and always looks for a URL
                // annotation at the tapped offset. It returns true only when a link open task was
                // launched.
                val text = third as AnnotatedText
                val scope = fourth as CoroutineScope
                val offset = p as Int
                val annotation = text.annotationsAt(offset, AnnotationTag.URL.tag, offset).firstOrNull() as TextAnnotation?
                return if (annotation != null) {
                    scope.launch(block = LinkOpenTask(annotation, null))
                    true
                } else {
                    false
                }
            }
        }
    }
}
