/*
 * Packs many small UI actions into one no-argument function object. The constructor stores an
 * action number and up to three captured values, and invoke casts those values back to the types
 * that action expects and runs it. In most actions the third value is the scope passed to
 * eb.K_2.o, which receives a task object. Other actions set state holders, start activities, copy
 * a link or filter certificate lists. The four constructors differ only in argument order and in
 * the declared type of the scope, and one of them always selects action 22.
 */
package app.ui

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.widget.Toast

import chat.stoat.R
import chat.stoat.activities.InviteActivity

import actions.RecordTask
import actions.TextTask
import editor.EditorState
import emojis.EmojiViewModel
import emojis.UploadTask
import friends.FriendList
import friends.ListEntry
import friends.ScrollTask
import friends.SuccessCallback
import friends.UserEntry
import media.SaveTask
import members.MemberItem
import menu.StateTask
import model.Item
import model.Profile
import model.Record
import model.Repository
import options.EntryTask
import profile.ClipboardTask
import profile.ProfileTask
import server.CodeTask
import server.IdTask
import server.IndexedTask
import settings.CallbackTask
import settings.ContextTask
import settings.ItemTask
import settings.NotifyTask
import settings.RepositoryTask
import state.AppFlags

import java.security.cert.Certificate
import java.security.cert.X509Certificate

import kotlin.jvm.internal.Ref
import kotlin.text.d0

class SheetActionLambda : Function0<Any?> {
    /**
     * Selects the branch in invoke: 0 to 25 have their own cases and any other number runs the
     * final member branch.
     */
    val actionId: Int
    /**
     * Typed Any? because its content depends on the action; in most branches it is cast to eb.F_2
     * and passed to eb.K_2.o.
     */
    val third: Any?
    val first: Any?
    val second: Any?

    constructor(scope: eb.F_2, first: Any?, second: Any?, actionId: Int) {
        this.actionId = actionId
        this.third = scope
        this.first = first
        this.second = second
    }

    /**
     * Always selects action 22; the source argument is not stored anywhere.
     */
    constructor(scope: eb.F_2, source: z6.c_2, target: s2.j, resultState: F0.h0_2) {
        this.actionId = 22
        this.third = scope
        this.first = target
        this.second = resultState
    }

    /**
     * Stores exactly the same fields as the first constructor, only with the first two parameters
     * taken in the other order.
     */
    constructor(first: Any?, scope: eb.F_2, second: Any?, actionId: Int) {
        this.actionId = actionId
        this.first = first
        this.third = scope
        this.second = second
    }

    /**
     * Leaves the type of third open, for actions that keep a state holder, launcher or string
     * there instead of a scope.
     */
    constructor(first: Any?, second: Any?, third: Any?, actionId: Int) {
        this.actionId = actionId
        this.first = first
        this.second = second
        this.third = third
    }

    override operator fun invoke(): Any? {
        // Each branch casts its stored values to exact types, so constructor arguments that do not
        // match the action number throw ClassCastException here at invoke time, not at
        // construction.
        when (actionId) {
            0 -> {
                val sheetState = first as ModalSheetState
                val scope = third as eb.F_2
                val targetState = second as ModalSheetState
                // Calls draggableState.d on the first state with Expanded and launches
                // SheetLaunchTask for the second state only if that returns true. The branch
                // returns true in both cases.
                if (sheetState.draggableState.d.invoke(ModalSheetValue.Expanded) as Boolean) {
                    eb.K_2.o(scope, null, null, SheetLaunchTask(targetState, null), 3)
                }
                return true
            }
            1 -> {
                val context = first as Context
                val textState = second as s0.h_2
                val onDismiss = third as Function0<*>
                val intent = Intent(context, InviteActivity::class.java)
                // When d0 returns true the typed text is parsed as a complete URI; otherwise it is
                // appended to a fixed invite prefix.
                val uri = if (textState.c().v.d0()) {
                    try {
                        Uri.parse(textState.c().v.toString())
                    } catch (e: Exception) {
                        // A parse failure is logged with the raw text, and the branch returns
                        // without starting the activity or calling onDismiss.
                        io.sentry.android.core.P_2.c("AddServerSheet", "Invalid URL: " + textState.c().v, e)
                        return Unit
                    }
                } else {
                    Uri.parse("https://app.example/invite/" + textState.c().v)
                }
                intent.data = uri
                context.startActivity(intent)
                // onDismiss runs only after startActivity has returned without throwing.
                onDismiss.invoke()
                return Unit
            }
            2 -> {
                val scope = third as eb.F_2
                val callback = first as Function1<*, *>
                val repository = second as Repository
                // Both tasks go to the same scope, with CallbackTask handed over before
                // RepositoryTask.
                eb.K_2.o(scope, null, null, CallbackTask(callback, null), 3)
                eb.K_2.o(scope, null, null, RepositoryTask(repository, null), 3)
                return Unit
            }
            3 -> {
                val context = first as Context
                val scope = third as eb.F_2
                val callback = second as Function1<*, *>
                // The restart toast is shown before NotifyTask is handed to the scope.
                Toast.makeText(context, context.getString(R.string.app_restart_text), 0).show()
                eb.K_2.o(scope, null, null, NotifyTask(callback, null), 3)
                return Unit
            }
            4 -> {
                val scope = third as eb.F_2
                val visibleState = first as F0.h0_2
                val context = second as Context
                // The visible state is cleared and the global restart flag is set before
                // ContextTask is launched, so both values are already in place when the task is
                // handed over.
                visibleState.value = false
                AppFlags.restartPending.value = true
                eb.K_2.o(scope, null, null, ContextTask(context, null), 3)
                return Unit
            }
            5 -> {
                val scope = third as eb.F_2
                val item = first as Item
                val callback = second as Function1<*, *>
                eb.K_2.o(scope, null, null, ItemTask(item, callback, null), 3)
                return Unit
            }
            6 -> {
                val record = first as Record
                val scope = third as eb.F_2
                val repository = second as Repository
                // A record with a parent launches IndexedTask with 2 and ignores its code. A
                // record without a parent launches CodeTask only when it has a code, and otherwise
                // does nothing.
                if (record.parent != null) {
                    eb.K_2.o(scope, null, null, IndexedTask(2, null), 3)
                } else {
                    val code = record.code
                    if (code != null) {
                        eb.K_2.o(scope, null, null, CodeTask(code, repository, null), 3)
                    }
                }
                return Unit
            }
            7 -> {
                val record = first as Record
                val scope = third as eb.F_2
                val callback = second as Function2<*, *, *>
                val id = record.id
                // A record with a null id launches nothing.
                if (id != null) {
                    eb.K_2.o(scope, null, null, IdTask(callback, id, null), 3)
                }
                return Unit
            }
            8 -> {
                val onAction = first as Function0<*>
                val scope = third as eb.F_2
                val holder = second as StateHolder
                // The caller's onAction runs synchronously before StateTask is launched.
                onAction.invoke()
                eb.K_2.o(scope, null, null, StateTask(holder, null), 3)
                return Unit
            }
            9 -> {
                val scope = third as eb.F_2
                val clipboard = first as r1.o0_2
                val profile = second as Profile
                eb.K_2.o(scope, null, null, ClipboardTask(clipboard, profile, null), 3)
                return Unit
            }
            10 -> {
                val scope = third as eb.F_2
                val profile = first as Profile
                val context = second as Context
                eb.K_2.o(scope, null, null, ProfileTask(profile, context, null), 3)
                return Unit
            }
            11 -> {
                val onValueChange = first as Function1<Int, Any?>
                val visibleState = second as F0.h0_2
                val valueState: F0.k1_2 = third as F0.h0_2
                visibleState.value = false
                // The value is converted through Float to Int, which truncates toward zero: 3.7
                // becomes 3 and -1.5 becomes -1. The visible state is cleared before the callback
                // runs.
                onValueChange.invoke((valueState.value as Number).toFloat().toInt())
                return Unit
            }
            12 -> {
                val pinner = first as Jb.f_2
                var certificates = second as List<Certificate>
                val hostname = third as String
                // If pinner.b is null, or its a call returns null, the original list is kept;
                // otherwise it is replaced by the returned list.
                val cleaner = pinner.b
                if (cleaner != null) {
                    val cleaned = cleaner.a(hostname, certificates)
                    if (cleaned != null) {
                        certificates = cleaned
                    }
                }
                // Every element is cast to X509Certificate, so a certificate of any other type
                // throws ClassCastException.
                return certificates.map { it as X509Certificate }
            }
            13 -> {
                val pinner = first as Jb.f_2
                val handshake = second as Jb.t_2
                val address = third as Jb.a_2
                // Here pinner.b must not be null, or the !! throws NullPointerException. The host
                // string comes from address.h.d and the certificates from handshake.a().
                val cleaner = pinner.b!!
                val certificates = handshake.a()
                return cleaner.a(address.h.d, certificates)
            }
            14 -> {
                val visibleState = first as F0.h0_2
                val text = second as String
                val launcher = third as d.i_2
                // The visible state is cleared before the send intent is built and launched.
                visibleState.value = false
                val intent = Intent("android.intent.action.SEND")
                intent.type = "text/plain"
                intent.putExtra("android.intent.extra.TEXT", text)
                // The chooser is created with a null title and wraps the plain-text send intent
                // that carries the given text.
                val chooser = Intent.createChooser(intent, null)
                launcher.a(chooser)
                return Unit
            }
            15 -> {
                val showSettings = first as Ref.BooleanRef
                val context = second as Context
                val permissionHolder = third as Ref.ObjectRef<*>
                // When the flag is set, the app's details screen in system settings is opened with
                // a package URI for this app; otherwise a() is called on the object held in the
                // holder.
                if (showSettings.element) {
                    val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                    intent.data = Uri.parse("package:" + context.packageName)
                    intent.addFlags(268435456)
                    context.startActivity(intent)
                } else {
                    (permissionHolder.element as F7.b_2).a()
                }
                return Unit
            }
            16 -> {
                val clipboard = first as r1.o0_2
                val context = second as Context
                val linkState: F0.k1_2 = third as F0.h0_2
                // Builds the annotated link text before copying it to the clipboard.
                val builder = StringBuilder(16)
                ArrayList<Any?>()
                val ranges = ArrayList<B1.e_2>()
                ArrayList<Any?>()
                builder.append("https://app.example/")
                // The state value is appended as-is after the fixed prefix, with no encoding or
                // validation.
                builder.append(linkState.value as String)
                val link = builder.toString()
                val spans = ArrayList<Any?>(ranges.size)
                val size = ranges.size
                for (i in 0 until size) {
                    spans.add(ranges[i].a(builder.length))
                }
                val annotated = B1.i_2(link, spans)
                (clipboard as r1.i_2).a(annotated)
                // From API 33 the system shows its own clipboard confirmation, so the message
                // appears only on older versions.
                if (Build.VERSION.SDK_INT < 33) {
                    UiHelpers.showMessage(context, R.string.invite_copied, context, 0)
                }
                return Unit
            }
            17 -> {
                val scope = third as eb.F_2
                val onDone = first as Function0<*>
                val record = second as Record
                // Unlike action 8, the task is handed to the scope before onDone runs; action 18
                // follows the same order.
                eb.K_2.o(scope, null, null, RecordTask(record, null), 3)
                onDone.invoke()
                return Unit
            }
            18 -> {
                val scope = third as eb.F_2
                val onDone = first as Function0<*>
                val text = second as String
                eb.K_2.o(scope, null, null, TextTask(text, null), 3)
                onDone.invoke()
                return Unit
            }
            19 -> {
                val entry = first as ListEntry
                val idState = second as F0.h0_2
                val visibleState = third as F0.h0_2
                // The entry is cast to UserEntry, so any other ListEntry subtype throws here. When
                // the user id is null, neither state changes.
                val userId = (entry as UserEntry).user.id
                if (userId != null) {
                    idState.value = userId
                    visibleState.value = true
                }
                return Unit
            }
            20 -> {
                val scope = third as eb.F_2
                val friendList = first as FriendList
                val listState = second as j0.z
                eb.K_2.o(scope, null, null, ScrollTask(friendList, listState, null), 3)
                return Unit
            }
            21 -> {
                val context = first as Context
                val uriState = second as F0.h0_2
                val launcher = third as d.i_2
                val resolver: ContentResolver = context.contentResolver
                val values = ContentValues()
                // The display name is RVL_ followed by the current millisecond clock value and
                // .jpg, stored as a JPEG under the Pictures directory.
                values.put("_display_name", "RVL_" + System.currentTimeMillis() + ".jpg")
                values.put("mime_type", "image/jpeg")
                values.put("relative_path", Environment.DIRECTORY_PICTURES)
                try {
                    // The inserted URI is kept in the state so it stays available after the
                    // launcher call. An insert that throws shows the attachment error and stops,
                    // and a null result skips the launcher.
                    uriState.value = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                } catch (e: Exception) {
                    UiHelpers.showMessage(context, R.string.attachment_error, context, 0)
                    return Unit
                }
                try {
                    val uri = uriState.value as Uri?
                    if (uri != null) {
                        launcher.a(uri)
                    }
                } catch (e: Exception) {
                    // A failure in the launcher is reported with a different message resource than
                    // an insert failure.
                    UiHelpers.showMessage(context, 2131951915, context, 0)
                }
                return Unit
            }
            22 -> {
                val scope = third as eb.F_2
                val target = first as s2.j
                val resultState = second as F0.h0_2
                // Every invocation requests the same fixed URI; the target, the request and the
                // result state are all handed to SaveTask.
                val uri = Uri.parse("stoat:01F92C5ZXBQWQ8KY7J8KY917NM")
                val request = s2.a_2(uri)
                eb.K_2.o(scope, null, null, SaveTask(target, request, resultState, null), 3)
                return Unit
            }
            23 -> {
                val scope = third as eb.F_2
                val record = first as Record
                val entry = second as Map.Entry<*, *>
                eb.K_2.o(scope, null, null, EntryTask(record, entry, null), 3)
                return Unit
            }
            24 -> {
                val viewModel = first as EmojiViewModel
                val context = second as Context
                val controller = third as k4.j
                // The upload is launched in the scope that androidx.lifecycle S_2.h derives from
                // the view model, not in a stored scope; the SuccessCallback built with 10
                // captures the view model and the controller.
                val onSuccess = SuccessCallback(10, viewModel, controller)
                eb.K_2.o(androidx.lifecycle.S_2.h(viewModel), null, null, UploadTask(viewModel, onSuccess, context, null), 3)
                return Unit
            }
            25 -> {
                val editorState = first as EditorState
                val text = second as String
                val position = third as Int?
                editorState.text.value = text
                // Text and position are written before setActive(true), so the editor already
                // holds the new values when it is activated; a null position is stored as null.
                editorState.index.value = position
                editorState.setActive(true)
                return Unit
            }
            else -> {
                // Any action number outside 0 to 25 lands here, so an unexpected number ends in a
                // ClassCastException when first is not a MemberItem.
                val member = first as MemberItem
                val idState = second as F0.h0_2
                val visibleState = third as F0.h0_2
                // The member id is stored as its string form, and visibility is set only after the
                // id is in place.
                idState.value = member.data.id.toString()
                visibleState.value = true
                return Unit
            }
        }
    }
}
