/*
 * Supplies several list bodies and one gesture handler from a single class. Kind 0 fills a lazy
 * list from a member model, and kind 1 turns pointer movement into a horizontal swipe offset. Kind
 * 2 lays out a fixed sidebar around a list of entries, and any other kind stores a media
 * category's title and starts a GIF search. The secondary constructors for kinds 0, 1 and 3 place
 * their arguments into six generic slots, while kind 2 is built through the primary constructor.
 * invoke casts each slot back to the type its kind expects, so a slot holding the wrong type fails
 * with a ClassCastException on first use.
 */
package app.ui.actions

import app.async.TaskScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.brand.searchGifs
import app.channel.ui.ChannelSidebar
import app.channel.ui.KeyMapper
import app.channel.ui.ListItemLambda
import app.channel.ui.SectionLambda
import app.haptics.Haptics
import app.id.Destination
import app.input.PointerChange
import app.lambda.ComposableLambdaHolder
import app.lazy.LazyListContent
import app.gifapi.MediaItem
import app.state.FloatState
import app.ui.DrawerState
import kotlin.math.abs

/**
 * Lambda shared by several call sites; [kind] selects the body and how the captured values are read.
 */
class FriendsListLambda(
    private val source: Any?,
    private val label: Any?,
    private val stateA: Any?,
    private val stateB: Any?,
    private val stateC: Any?,
    private val stateD: Any?,
    private val kind: Int
) : Function1<Any?, Unit> {

    /** Kind 0: the member list's rows, whose taps and long presses set a sheet's text and open it. */
    constructor(
        model: MemberListViewModel,
        serverId: String?,
        stateA: MutableState<String>,
        stateB: MutableState<Boolean>,
        stateC: MutableState<String>,
        stateD: MutableState<Boolean>
    ) : this(model, serverId, stateA, stateB, stateC, stateD, 0)

    /**
     * Kind 3 stores the scope in source and the last argument in label, leaving stateA to stateD
     * in their given order.
     */
    constructor(
        stateA: MutableState<Boolean>,
        source: TaskScope,
        stateB: MutableState<Boolean>,
        stateC: MutableState<Boolean>,
        stateD: MutableState<Boolean>,
        label: MutableState<Boolean>
    ) : this(source, label, stateA, stateB, stateC, stateD, 3)

    /**
     * Kind 1 puts the callbacks in source and label, scrolling and thresholdReached in stateA and
     * stateB, and haptics and offset in stateC and stateD, matching the reads in invoke.
     */
    constructor(
        onDrag: (Boolean) -> Unit,
        onSwipe: (Boolean) -> Unit,
        haptics: Haptics,
        offset: FloatState,
        scrolling: MutableState<Boolean>,
        thresholdReached: MutableState<Boolean>
    ) : this(onDrag, onSwipe, scrolling, thresholdReached, haptics, offset, 1)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val model = source as MemberListViewModel
                val text = label as String
                val stateA = this.stateA as MutableState<Boolean>
                val stateB = this.stateB as MutableState<Boolean>
                val stateC = this.stateC as MutableState<Boolean>
                val stateD = this.stateD as MutableState<Boolean>
                val scope = p1 as LazyListScope
                // Rows are added in model order, one per item, and items of none of the three
                // matched types add no row.
                model.items.forEachIndexed { index, item ->
                    when (item) {
                        is CategoryItem -> {
                            // The index suffix keeps two headers with the same category text from
                            // sharing a key, for example Online-0 and Online-5.
                            val key = item.category + "-" + index
                            val content = HeaderItemLambda(item, 0)
                            LazyListContent.headerItem(scope, key, ComposableLambdaHolder(content, true, -274449236))
                        }
                        is MemberItem -> {
                            // Member rows are keyed by user id, and user!! throws for a member
                            // without a user.
                            val user = item.member.user!!
                            val key = user.id
                            val content = FriendItemLambda(item, text, stateA, stateB, stateC, stateD, 0)
                            LazyListContent.item(scope, key, ComposableLambdaHolder(content, true, 996938287), 2)
                        }
                        is GroupListItem -> {
                            // Group rows are keyed by profile id, which must be present.
                            val key = item.profile.id!!
                            val content = FriendItemLambda(item, text, stateA, stateB, stateC, stateD, 1)
                            LazyListContent.item(scope, key, ComposableLambdaHolder(content, true, -718660304), 2)
                        }
                    }
                }
            }
            1 -> {
                val onDrag = source as (Boolean) -> Unit
                val onSwipe = label as (Boolean) -> Unit
                val haptics = stateC as Haptics
                val offset = stateD as FloatState
                val scrolling = stateA as MutableState<Boolean>
                val thresholdReached = stateB as MutableState<Boolean>
                val changeList = p1 as List<*>
                // Only the first change in the batch is read, and an empty list does nothing.
                val change = changeList.firstOrNull() as PointerChange?
                if (change != null) {
                    // Positions are packed floats: x in the high 32 bits, y in the low 32 bits.
                    val previous = change.previousPosition.packedValue
                    val current = change.position.packedValue
                    val currentXBits = (current shr 32).toInt()
                    val previousXBits = (previous shr 32).toInt()
                    val deltaX = Float.fromBits(currentXBits) - Float.fromBits(previousXBits)
                    val deltaY = Float.fromBits((current and 0xffffffffL).toInt()) -
                        Float.fromBits((previous and 0xffffffffL).toInt())
                    // A mostly vertical move snaps the offset to 0 and marks scrolling, but only
                    // if x does not drop by 30 or more, y moves over 30 either way, and the offset
                    // is not past -100. For example, deltaX = -10, deltaY = 40 and offset = -50
                    // take this path.
                    if (deltaX > -30.0f && abs(deltaY) > 30.0f && offset.get() >= -100.0f) {
                        offset.set(0.0f)
                        scrolling.value = true
                    } else {
                        val movingLeft = Float.fromBits(currentXBits) < Float.fromBits(previousXBits)
                        // Left moves always drag, while right moves drag only once the offset is
                        // already at -20 or further left. For example, an offset of -200 with
                        // deltaX = +50 becomes -150.
                        if (movingLeft || offset.get() <= -20.0f) {
                            // Once scrolling is set, every move that would drag returns here, and
                            // nothing in this lambda sets it back to false.
                            if (scrolling.value) {
                                return
                            }
                            offset.set(offset.get() + deltaX)
                            onDrag(false)
                        }
                        // Worked case: with offset 0, x going from 100 to 60 gives deltaX -40 and
                        // offset -40. onDrag(false) runs, then onSwipe(true) because -40 <= -30.
                        if (movingLeft && offset.get() <= -30.0f) {
                            onSwipe(true)
                        }
                        // thresholdReached is set once when a left move reaches -450, firing one
                        // haptic, and is cleared only after the offset comes back to -100 or
                        // further right. This keeps the haptic from repeating while the offset
                        // hovers near -450.
                        if (movingLeft && offset.get() <= -450.0f && !thresholdReached.value) {
                            thresholdReached.value = true
                            haptics.perform(23)
                        } else if (thresholdReached.value && offset.get() >= -100.0f) {
                            thresholdReached.value = false
                        }
                    }
                }
            }
            2 -> {
                val entries = source as List<Any?>
                val destination = label as Destination
                val onSelect = stateA as (Any?) -> Unit
                val scope = stateB as TaskScope
                val drawerState = stateC as DrawerState
                val onItemClick = stateD as (Any?) -> Unit
                val content = p1 as LazyListScope
                // The three fixed sections and the divider come first in this order, then the
                // entries, then the last row, each fixed row under a constant string key.
                val overview = SectionLambda(destination, onSelect, scope, drawerState, 0)
                LazyListContent.item(content, "overview", ComposableLambdaHolder(overview, true, -927652078), 2)
                val friends = SectionLambda(destination, onSelect, scope, drawerState, 1)
                LazyListContent.item(content, "friends", ComposableLambdaHolder(friends, true, 441730057), 2)
                val savedMessages = SectionLambda(destination, onSelect, scope, drawerState, 2)
                LazyListContent.item(content, "saved_messages", ComposableLambdaHolder(savedMessages, true, -1793314742), 2)
                LazyListContent.item(content, "divider", ChannelSidebar.divider, 2)
                val size = entries.size
                // Entry rows take their keys from KeyMapper and their content from ListItemLambda,
                // which is the only place onItemClick is passed.
                val keyMapper = KeyMapper(1, entries)
                val listItem = ListItemLambda(entries, destination, onSelect, scope, drawerState, onItemClick)
                LazyListContent.items(content, size, keyMapper, ComposableLambdaHolder(listItem, true, -1334818405), 4)
                LazyListContent.item(content, "last", ChannelSidebar.last, 2)
            }
            else -> {
                // Every kind other than 0, 1 or 2 runs this branch, including the one set by the
                // kind 3 constructor.
                val stateA = this.stateA as MutableState<String>
                val scope = source as TaskScope
                val stateB = this.stateB as MutableState<kotlinx.coroutines.Job?>
                val stateC = this.stateC as MutableState<String?>
                val stateD = this.stateD as MutableState<List<Any>>
                val label = this.label as MutableState<Boolean>
                val category = p1 as MediaItem
                // stateA takes the category's title (its search term) before the search runs with
                // the same value.
                stateA.value = category.title
                searchGifs(scope, stateB, stateC, stateD, label, category.title)
            }
        }
    }
}
