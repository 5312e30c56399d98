/*
 * Packs many unrelated zero-argument callbacks into one class: tag picks a branch, and first and
 * second hold the two captured values, which each branch casts to its own types. Some branches
 * update UI state or forward a choice, colour, selection or entity to a callback. Others pass task
 * objects to eb.K_2.o with a scope, unregister accessibility listeners, build a name-to-index map
 * for a descriptor, filter a list under collapsed headers, cut a path out of a URL, or apply
 * HTTP/2 connection settings. Tag 24 schedules a new instance with tag 25, so those two branches
 * cooperate across tasks. Every tag above 28 falls into the last branch.
 */
package app.ui

import A0.K1_2
import A0.T6_2
import A0.V0_2
import A0.d2_2
import A0.k6_2
import A0.l6_2
import A0.o4_2
import A0.r1_2
import A0.s1_2
import actions.CallbackTask
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.accessibility.AccessibilityManager
import androidx.compose.ui.graphics.toArgb
import invite.InviteTask
import invite.InviteViewModel
import java.io.IOException
import java.util.ArrayList
import kotlin.NoWhenBranchMatchedException
import kotlin.collections.emptyList
import kotlin.collections.singleOrNull
import kotlin.jvm.internal.Ref
import listing.Entry
import listing.HeaderEntry
import listing.ItemEntry
import model.Channel
import app.data.ChannelType
import model.Entity
import model.Holder
import model.Server
import app.id.ChannelDestination
import navigation.Navigator
import option.Choice
import picker.ActionTask
import picker.ColorPicker
import selection.Selected
import store.ChannelStore

class TaggedLambda(public val tag: Int, public val first: Any?, public val second: Any?) : Function0<Any?> {

    /**
     * The result depends on the branch: true for tags 0 and 1, the r1_2 value for 2, a map for 11,
     * a list for 13, a string for 19, and Unit for the rest.
     */
    public override operator fun invoke(): Any? = when (tag) {
        0 -> {
            val state = this.first as K1_2
            val true_action = this.second as r1.b1_2?
            state.invoke()
            if ("PrimaryNotEditable" == "PrimaryEditable" && true_action != null) {
                (true_action as r1.t0_2).b()
            }
            true
        }
        1 -> {
            val state = this.first as k6_2
            val scope = this.second as eb.F_2
            // The o4_2 task is only submitted when the predicate at state.d.d accepts
            // PartiallyExpanded; the branch returns true either way.
            if (state.d.d.invoke(l6_2.PartiallyExpanded) as Boolean) {
                eb.K_2.o(scope, null, null, o4_2(state, null), 3)
            }
            true
        }
        2 -> {
            val holder = this.first as s1_2
            val start = this.second as Function1<*, *>
            r1_2(holder, start)
        }
        3 -> {
            val state = this.first as T6_2
            val stateValue = this.second as d2_2
            // Nothing happens when state equals stateValue.a; otherwise entries matched by V0_2
            // are removed from b, and the scope's b is called only if both the scope and its b are
            // non-null.
            if (state != stateValue.a) {
                stateValue.b.removeAll(V0_2(state, 6))
                val scope = stateValue.c
                if (scope != null) {
                    val owner = scope.b
                    if (owner != null) {
                        owner.b(scope, null)
                    }
                }
            }
            Unit
        }
        4 -> {
            val listener = this.first as B0.c0_2
            val a11yManager = this.second as AccessibilityManager
            // The state listener is always removed, the touch-exploration listener only when v is
            // set, and w only on API level 33 or higher and only when it is set.
            a11yManager.removeAccessibilityStateChangeListener(listener)
            listener.v?.also {
                a11yManager.removeTouchExplorationStateChangeListener(it)
            }
            if (Build.VERSION.SDK_INT >= 33) {
                listener.w?.also {
                    B0.Z_2.b(a11yManager, B0.Y_2.k(it))
                }
            }
            Unit
        }
        5 -> {
            val value = this.first as gb.k
            val state = this.second as p0.g_2
            value.i(state)
            Unit
        }
        6 -> {
            val state = this.first as Function0<*>
            val blurAlpha = this.second as F0.h0_2<Boolean>
            // The callback runs before the flag flips, so it still sees the old value; for
            // example, false becomes true only after the call returns.
            state()
            blurAlpha.value = !blurAlpha.value
            Unit
        }
        7 -> {
            val view = this.first as (Choice) -> Any?
            val newValue = this.second as Choice
            view(newValue)
            Unit
        }
        8 -> {
            val action = this.first as (Int) -> Any?
            val open = this.second as F0.h0_2<*>
            // The selected colour is passed to the callback as a packed ARGB int, not as a Color.
            action(ColorPicker.selectedColor(open).toArgb())
            Unit
        }
        9 -> {
            val aenvironment = this.first as eb.F_2
            val mutableState = this.second as () -> Unit
            eb.K_2.o(aenvironment, null, null, ActionTask(mutableState, null), 3)
            Unit
        }
        10 -> {
            val service = this.first as Context
            val it = this.second as Server
            service.startActivity(
                Intent("android.intent.action.VIEW", Uri.parse("https://chat.example/server/" + it.id + "/settings"))
            )
            Unit
        }
        11 -> {
            val enumDescriptor = this.first as xb.g_2
            val json = this.second as Ab.d_2
            val mutableMap = mutableMapOf<String, Int>()
            Bb.w_2.q(json, enumDescriptor)

            val elementsCount = enumDescriptor.e()
            // Each name in an element's Ab.w_2 annotation maps to that element's index. A name
            // already claimed by an earlier element throws Bb.s_2 naming both elements; for
            // example, element 3 reusing a name of element 1 fails. The message says "enum value"
            // when the kind equals xb.k.b and "property" otherwise.
            for (i in 0 until elementsCount) {
                val annotations = enumDescriptor.g(i).singleOrNull { it is Ab.w_2 } as Ab.w_2?
                if (annotations != null) {
                    for (name in annotations.names) {
                        val how = if (enumDescriptor.kind == xb.k.b) "enum value" else "property"
                        if (mutableMap.containsKey(name)) {
                            val original = mutableMap.getValue(name)
                            throw Bb.s_2(
                                "The suggested name '$name' for $how ${enumDescriptor.f(i)} is already one of the names for $how ${enumDescriptor.f(original)} in $enumDescriptor",
                                0
                            )
                        }
                        mutableMap[name] = i
                    }
                }
            }

            // When no element has the annotation, an empty map from mapOf() is returned instead of
            // the mutable one.
            mutableMap.ifEmpty { mapOf() }
        }
        12 -> {
            val show = this.first as Holder
            val provideView = this.second as () -> Unit
            show.value?.also {
                provideView()
            }
            Unit
        }
        13 -> {
            val map = this.first as List<Entry>?
            val adapter = this.second as P0.v_2<Any?, Any?>
            // The id tracks the key of the latest header. An item is dropped when that key maps to
            // true in the adapter, and items before any header are always kept. For example,
            // [H(a), I1, H(b), I2] with adapter[a] == true gives [H(a), H(b), I2].
            var id: Any? = null
            if (map != null && !map.isEmpty()) {
                val filtered = ArrayList<Entry>()
                for (entry in map) {
                    when (entry) {
                        is HeaderEntry -> {
                            // Entries after a header are hidden while its key is marked in the map
                            id = entry.section.id
                            filtered.add(entry)
                        }
                        is ItemEntry -> {
                            if (!(id != null && adapter[id] == true)) {
                                filtered.add(entry)
                            }
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                filtered
            } else {
                // A null or empty input list gives an empty list.
                emptyList<Entry>()
            }
        }
        14 -> {
            val onCall = this.first as Server?
            val action = this.second as (String) -> Unit
            // The action runs only when both the server and its id are non-null.
            onCall?.id?.let { action(it) } ?: Unit
        }
        15 -> {
            val filter = this.first as String?
            val property = this.second as P0.v_2<String, Boolean>
            // A missing key counts as false, so an absent filter becomes true and true becomes
            // false; a null filter changes nothing.
            filter?.let { property[it] = property[it] != true }
            Unit
        }
        16 -> {
            val viewModelScope = this.first as eb.F_2
            val block = this.second as Function1<*, *>
            eb.K_2.o(viewModelScope, null, null, CallbackTask(block, null), 3)
            Unit
        }
        17 -> {
            val onBindToNode = this.first as (Selected) -> Any?
            val attachedClient = this.second as Selected
            onBindToNode(attachedClient)
            Unit
        }
        18 -> {
            val call = this.first as (Entity) -> Any?
            val m = this.second as Entity
            call(m)
            Unit
        }
        19 -> {
            val hits = this.first as ArrayList<*>
            val url = this.second as La.N_2
            val ss = url.z
            var string: String = ""
            if (!hits.isEmpty()) {
                val pathStart: Int = ss.indexOf('/', url.L.c.length + 3)
                if (pathStart != -1) {
                    val pathEnd: Int = ss.indexOfAny(charArrayOf('?', '#'), pathStart)
                    string = if (pathEnd == -1) ss.substring(pathStart) else ss.substring(pathStart, pathEnd)
                }
            }
            string
        }
        20 -> {
            val client = this.first as InviteViewModel
            val request = this.second as String
            eb.K_2.o(androidx.lifecycle.S_2.h(client), null, null, InviteTask(request, client, null), 3)
            Unit
        }
        21 -> {
            val action = this.first as () -> Any?
            val builder = this.second as k4.x_2
            // The callback runs first, then k4.j.d gets the route read through builder.b, and
            // finally k4.j.b gets "default".
            action()
            val route = builder.b.h().z.y as String?
            k4.j.d(builder, route!!)
            k4.j.b(builder, "default")
            Unit
        }
        22 -> {
            val action = this.first as (String) -> Any?
            val builder = this.second as k4.x_2
            action("chat")
            val route = builder.b.h().z.y as String?
            k4.j.d(builder, route!!)
            k4.j.b(builder, "default")
            Unit
        }
        23 -> {
            val block = this.first as Qb.r_2
            val connection = this.second as Qb.z
            try {
                block.c.b(connection)
            } catch (ex: IOException) {
                // A listener IOException is logged at level 4 and connection.c is called with
                // PROTOCOL_ERROR; an IOException thrown by that call is ignored.
                Tb.e_2.a.j(4, "Http2Connection.Listener failure for " + block.w, ex)
                try {
                    connection.c(Qb.c_2.PROTOCOL_ERROR, ex)
                } catch (ignored: IOException) {
                }
            }
            Unit
        }
        24 -> {
            val r = this.first as Qb.q_2
            val rhs = this.second as Qb.D_2
            val localCopy = Ref.ObjectRef<Qb.D_2>()
            val connection = r.v
            var delta = 0L
            var copy: Array<Qb.z>? = null

            // The u0 lock is always taken before the connection lock, and the merge, delta, stream
            // snapshot and p0 swap all happen while both are held.
            synchronized(connection.u0) {
                synchronized(connection) {
                    val existing = connection.p0
                    val merged = Qb.D_2()
                    merged.b(existing)
                    merged.b(rhs)
                    localCopy.element = merged
                    // The delta is merged.a() minus existing.a(); for example, 65535 to 1048576
                    // gives 983041.
                    delta = merged.a().toLong() - existing.a()
                    if (delta != 0L && !connection.v.isEmpty()) {
                        // Streams are copied only when the delta is non-zero and streams exist, so
                        // the update below runs outside the connection locks.
                        copy = connection.v.values.toTypedArray()
                    }
                    connection.p0 = localCopy.element
                    // A tag 25 instance is scheduled with the connection and the ref holding the
                    // merged settings.
                    Mb.c_2.c(connection.M, connection.w + " onSettings", 0L, TaggedLambda(25, connection, localCopy), 6)
                }
                try {
                    connection.u0.f(localCopy.element)
                } catch (e: IOException) {
                    connection.f(Qb.c_2.PROTOCOL_ERROR, Qb.c_2.PROTOCOL_ERROR, e)
                }
            }

            // Streams waiting for window space are woken when it grows
            copy?.forEach { stream ->
                synchronized(stream) {
                    // Each stream's y moves by delta even when delta is negative. Waiters are
                    // woken only when delta is positive; for example, -100 shrinks y without
                    // calling notifyAll.
                    stream.y += delta
                    if (delta > 0L) {
                        (stream as java.lang.Object).notifyAll()
                    }
                }
            }
            Unit
        }
        25 -> {
            val block = this.first as Qb.r_2
            val value = this.second as Ref.ObjectRef<Qb.D_2>
            // This runs from the task scheduled by tag 24 and passes the merged settings in the
            // ref to c.a.
            block.c.a(block, value.element)
            Unit
        }
        26 -> {
            val micState = this.first as F0.h0_2<Boolean>
            val applyPending = this.second as Navigator
            // The flag is cleared before the search. Navigation happens only for the first
            // direct-message channel whose recipients include the fixed id; channels with null
            // recipients never match.
            micState.value = false
            val pendingAccountUserId = ChannelStore.channels().find { channel: Channel ->
                channel.channelType == ChannelType.DirectMessage &&
                    (channel.recipients?.contains("01FC17E1WTM2BGE4F3ARN3FDAF") ?: false)
            }?.id
            if (pendingAccountUserId != null) {
                applyPending.navigate(ChannelDestination(pendingAccountUserId))
            }
            Unit
        }
        27 -> {
            val settings = this.first as l4.n_2
            val onPackFinished = this.second as k4.e_2
            settings.e(onPackFinished, false)
            Unit
        }
        28 -> {
            val action = this.first as k4.j
            val orNull = this.second as F0.h0_2<Boolean>
            // The route is passed to k4.j.b before the flag is cleared.
            k4.j.b(action, "create/group")
            orNull.value = false
            Unit
        }
        else -> {
            val action = this.first as d.i_2
            val state = this.second as F0.h0_2<Boolean>
            // The flag is cleared before a receives null.
            state.value = false
            action.a(null)
            Unit
        }
    }
}
