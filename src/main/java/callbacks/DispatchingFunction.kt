/*
 * Runs one of several callback bodies, chosen by the integer index fixed at construction. Each
 * body casts the captured target and the incoming argument to the types it expects. The bodies
 * cover UI reactions (a notifier message, an embedded video page, annotation hit tests, list
 * labels), installing a client plugin, completing or cancelling jobs, and building serializer
 * descriptors. A mismatched index and target fails with a ClassCastException at the first cast.
 * Side-effect bodies return Unit, and the others return the computed value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(io.ktor.utils.io.InternalAPI::class)

package callbacks

import Jb.A_2
import Jb.x_2
import P0.s_2
import android.net.Uri
import android.webkit.WebView
import androidx.media3.exoplayer.ExoPlayer
import chat.ChatItem
import chat.DispatchingSupplier
import chat.DividerItem
import chat.EmojiItem
import chat.LabelItem
import chat.MemberItem
import chat.SourceItem
import config.ConfigBlock
import details.ItemDetails
import eb.G0_2
import eb.I0_2
import eb.K_2
import eb.Z_2
import eb.y0
import effects.DispatchingDisposableResult
import io.github.g00fy2.quickie.QRScannerActivity
import app.brand.u6_2
import app.brand.w5_2
import app.notify.ShowMessageTask
import app.notify.MessageNotifier
import app.settings.StatusViewModel
import app.ui.markup.MarkupTag
import upload.UploadHandler
import app.data.Special
import xb.j
import za.D_2
import za.E_2
import za.Q_2
import zb.c0_2
import zb.t0_2
import zb.u0_2

/**
 * Shared implementation of several one-argument callbacks; [index] selects
 * which callback runs and [target] is the value it captured.
 */
class DispatchingFunction(@JvmField val target: Any?, @JvmField val index: Int) : Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        // Copied to a local so every branch casts the same captured value.
        val target = this.target
        // Any index not matched below, including negative or out-of-range values, runs the final
        // else branch.
        return when (index) {
            0 -> {
                val scanner = target as Q.b_2
                // The argument must be a Boolean, and it is forwarded unchanged.
                val enabled = value as Boolean
                val scannerFlag = QRScannerActivity.Companion
                scanner.w.n0.f(enabled)
                Unit
            }
            1 -> {
                val page = target as MessageNotifier
                // Builds the text from the clicked position, so value 3 gives "Clicked segment 3",
                // then launches a ShowMessageTask on the notifier's scope.
                val message = "Clicked segment " + (value as Int)
                K_2.o(page.scope, null, null, ShowMessageTask(page.host, message, null), 3)
                Unit
            }
            2 -> {
                // Looks up the item at the given position and returns a key that depends on its
                // type: the member id, the emoji id, the label text or the source key.
                val entry = (target as s_2<*>).get(value as Int) as ChatItem
                when (entry) {
                    is MemberItem -> entry.member.id!!
                    is EmojiItem -> entry.emoji.id!!
                    is LabelItem -> entry.label
                    is SourceItem -> entry.key
                    is DividerItem -> throw NullPointerException()
                }
            }
            3 -> {
                val plugin = target as D_2
                val client = value as ta.c_2
                // Fetches the client's plugin registry and creates it through
                // DispatchingSupplier(4) on first use, so later installs share one map.
                val installed = client.L.computeIfAbsent(E_2.a, DispatchingSupplier(4)) as Sa.i_2
                // A config entry must already be registered under this plugin's key, or the
                // non-null assertion throws NullPointerException.
                val config = client.Q.b.get(plugin.key)!!
                // The instance is built from the config and attached to the client, and only then
                // recorded in the registry under the same key.
                val instance = plugin.h(config as Function1<Any?, Unit>)
                plugin.g(instance, client)
                installed.put(plugin.key, instance)
                Unit
            }
            4 -> {
                (target as xa.g_2).close()
                Unit
            }
            5 -> {
                val serializer = target as tb.e_2
                val builder = value as xb.a_2
                ub.a_2.d(String.Companion)
                // Adds a "type" element, then a "value" element whose descriptor name wraps the
                // serialized class's simple name, so a class Foo yields
                // "kotlinx.serialization.Polymorphic<Foo>".
                xb.a_2.a(builder, "type", t0_2.b)
                xb.a_2.a(
                    builder, "value",
                    u6_2.d(
                        "kotlinx.serialization.Polymorphic<" + serializer.a.simpleName + ">", j.b,
                        arrayOf<xb.g_2>()
                    )
                )
                // Copies the serializer's b value onto the builder after both elements are added.
                builder.b = serializer.b
                Unit
            }
            6 -> {
                val video = target as Special
                val view = value as WebView
                // The video id must be non-null. It is URI-encoded before substitution so
                // characters such as '&' or '?' cannot break the embed URL's query.
                val videoId = video.videoId!!
                // The template carries three placeholders: {{videoId}} is filled here, and
                // {{useTimestamp}} and {{timestamp}} are filled when the page is loaded.
                val html = "\n<!DOCTYPE html>\n<html lang=\"en\">\n<head>\n    <meta charset=\"UTF-8\">\n    <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">\n    <style>\n        body {\n            margin: 0;\n            padding: 0;\n            overflow: hidden;\n            height: 100vh;\n            width: 100vw;\n            background-color: black;\n        }\n    </style>\n</head>\n<body>\n    <script>\n        const ytParams = new URLSearchParams()\n        ytParams.set(\"autoplay\", \"1\")\n        ytParams.set(\"fs\", \"0\")\n        if ({{useTimestamp}}) {\n            ytParams.set(\"start\", \"{{timestamp}}\")\n        }\n        \n        const frame = document.createElement(\"iframe\")\n        frame.setAttribute(\"src\", `https://www.youtube.com/embed/{{videoId}}?\${ytParams.toString()}`)\n        frame.setAttribute(\"width\", window.innerWidth)\n        frame.setAttribute(\"height\", window.innerHeight)\n        frame.setAttribute(\"frameborder\", 0)\n        frame.setAttribute(\"allow\", \"accelerometer; autoplay; clipboard-write; encrypted-media; gyroscope; picture-in-picture; web-share\")\n        frame.setAttribute(\"referrerpolicy\", \"no-referrer\")\n        frame.setAttribute(\"allowfullscreen\", \"allowfullscreen\")\n        frame.setAttribute(\"title\", \"YouTube video player\")\n        document.body.appendChild(frame)\n    </script>\n</body>\n"
                    .replace("{{videoId}}", Uri.encode(videoId))
                val timestamp = video.timestamp
                // With a timestamp such as "90", the script sees if (true) and sets start to "90".
                // Without one it sees if (false), so the start parameter is skipped and the empty
                // replacement is never read.
                view.loadDataWithBaseURL(
                    null,
                    html.replace("{{useTimestamp}}", (timestamp != null).toString())
                        .replace("{{timestamp}}", if (timestamp != null) Uri.encode(timestamp) else ""),
                    "text/html", "UTF-8", null
                )
                Unit
            }
            7 -> {
                val viewModel = target as StatusViewModel
                val position = value as Int
                // Returns the name at the position from the current details. It yields an empty
                // string when the details, their item list, the entry or its info is null.
                val details = viewModel.infoState.value as ItemDetails?
                details?.items?.get(position)?.info?.name ?: ""
            }
            8 -> {
                val interceptor = target as x_2
                val config = value as A_2
                // Appends the captured interceptor to the config's list, so running this twice
                // adds it twice.
                config.interceptors().add(interceptor)
                Unit
            }
            9 -> {
                (target as Jb.K_2).close()
                Unit
            }
            10 -> {
                val text = target as B1.i_2
                val offset = value as Int
                // Returns true when any clickable markup tag has a string annotation covering the
                // offset. Tags that are not clickable are ignored even if annotated there.
                MarkupTag.entries
                    .filter { it.clickable }
                    .map { it.tag }
                    .any { !text.getStringAnnotations(it, offset, offset).isEmpty() }
            }
            11 -> {
                val player = target as ExoPlayer
                // Returns a DispatchingDisposableResult built around the player, and nothing is
                // done to the player at this point.
                DispatchingDisposableResult(player, 20)
            }
            12 -> {
                val listener = target as UploadHandler
                val response = value as Ia.c_2
                // Passes the response's raw content, its coroutine context and w5_2.a(response)
                // together with the listener to Ja.b_2.a, and returns that call's result.
                Ja.b_2.a(response.rawContent, response.coroutineContext, w5_2.a(response), listener)
            }
            13 -> {
                val block = target as ConfigBlock
                val builder = value as za.g_2
                block.invoke(builder)
                Unit
            }
            14 -> {
                (target as eb.t0_2).complete()
                Unit
            }
            15 -> {
                val job = target as I0_2
                val cause = value as Throwable?
                val logger = Q_2.a
                // A failed engine job cancels this request's job with a cause that chains the
                // original error. A normally completed engine job completes it instead, and both
                // paths log first.
                if (cause != null) {
                    logger.j("Cancelling request because engine Job failed with error: $cause")
                    job.cancel(K_2.a("Engine failed", cause))
                } else {
                    logger.j("Cancelling request because engine Job completed")
                    job.complete()
                }
                Unit
            }
            16 -> {
                (target as Z_2).dispose()
                Unit
            }
            17 -> {
                val builder = target as Ga.c_2
                val cause = value as Throwable?
                val job = builder.executionContext as I0_2
                // Mirrors the outcome onto the builder's execution-context job: a null cause
                // completes it normally, and any other cause completes it exceptionally with that
                // same cause.
                if (cause == null) {
                    job.complete()
                } else {
                    job.completeExceptionally(cause)
                }
                Unit
            }
            18 -> {
                val job = target as G0_2
                // Cancels with no cause.
                job.cancel(null)
                Unit
            }
            19 -> {
                val serializer = target as c0_2
                val builder = value as xb.a_2
                // Only copies b, and no elements are added here.
                builder.b = serializer.b
                Unit
            }
            20 -> {
                // Formats one element as name and serial name, so element 0 named "id" with serial
                // name "kotlin.Int" gives "id: kotlin.Int".
                val elementIndex = value as Int
                (target as xb.g_2).getElementName(elementIndex) + ": " + (target as xb.g_2).getElementDescriptor(elementIndex).serialName
            }
            else -> {
                // Adds the elements first, second and third in that order, each with its component
                // serializer's descriptor, so element indices follow this order.
                val serializer = target as u0_2
                val builder = value as xb.a_2
                xb.a_2.a(builder, "first", serializer.a.descriptor)
                xb.a_2.a(builder, "second", serializer.b.descriptor)
                xb.a_2.a(builder, "third", serializer.c.descriptor)
                Unit
            }
        }
    }
}
