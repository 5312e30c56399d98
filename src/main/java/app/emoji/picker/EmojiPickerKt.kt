/*
 * Builds a searchable emoji picker from server emotes and unicode categories, and passes the
 * chosen item to the caller. One flat list, with a header before each group, feeds a nine-column
 * grid. A map of index ranges over that list ties the grid's scroll position to a row of category
 * tabs, and tapping a tab scrolls the grid back to that header. A text query swaps the grid's
 * content for search results and hides the tabs. A skin tone picked in the top bar is applied to
 * unicode emojis both when they are drawn and when they are selected.
 */
package app.emoji.picker

import android.view.HapticFeedbackConstants
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.media.MediaImage
import app.ratelimit.AppState
import emojidata.EmojiCategory
import emojidata.EmojiPickerModel
import emojidata.PickerCategory
import emojidata.PickerEmoji
import emojidata.PickerHeader
import emojidata.PickerItem
import emojidata.PickerServerEmote
import emojidata.ServerCategory
import emojidata.SkinTone
import emojidata.UnicodeCategory
import kotlinx.coroutines.launch
import motion.MotionSpecs

/** The compiled code's call (bits 0 and 1 of [defaults] leave out the skin tone callback and the spacing). */
fun EmojiPicker(skinToneFactory: ((Any?) -> Unit)?, spacing: Float, onEmojiSelected: (Any?) -> Unit, composer: app.state.Composer, changed: Int, defaults: Int) =
    app.state.runComposable(composer) { EmojiPicker(skinToneFactory ?: {}, spacing, onEmojiSelected) }

@Composable
fun EmojiPicker(skinToneFactory: (Any?) -> Unit = {}, spacing: Float = 0f, onEmojiSelected: (Any?) -> Unit) {
    val view = LocalView.current
    val haptic = LocalHapticFeedback.current
    // Held for the composable's lifetime, so the flat list and server list derived from it are
    // built only once.
    val model = remember { EmojiPickerModel() }

    // Server emotes first, then the unicode categories, each group led by its header
    val flatPickerList = remember(model) {
        // Built only when the model changes, so emotes added to AppState.emojis later appear only
        // after a new model is created.
        val pickerItems = ArrayList<PickerItem>()
        for (server in model.servers()) {
            val serverItems = ArrayList<PickerItem>()
            // Emotes are matched to a server by parent id, so emotes without a parent are left out
            // of every group.
            val serverEmotes = AppState.emojis.values.filter { it.parent?.id == server.id }
            serverItems.add(PickerHeader(ServerCategory(server)))
            serverItems.addAll(serverEmotes.map { PickerServerEmote(it) })
            // Every server gets a header even if it has no emotes, which keeps tab positions
            // aligned with the range map below.
            pickerItems.addAll(serverItems)
        }
        for (categoryEmojis in model.categories) {
            // Categories whose key matches no EmojiCategory entry are skipped, together with all
            // of their emojis.
            val category = EmojiCategory.entries.firstOrNull { it.key == categoryEmojis.category }
            if (category != null) {
                pickerItems.add(PickerHeader(UnicodeCategory(category)))
                // Each code point becomes one or two UTF-16 chars and the pieces are joined, so a
                // multi-code-point sequence becomes one string.
                pickerItems.addAll(categoryEmojis.emojis.map { entry ->
                    val emoji = entry.codePoints.joinToString("") { codePoint ->
                        String(Character.toChars(codePoint.toInt()))
                    }
                    // Skin tone modifiers are U+1F3FB..U+1F3FF
                    val hasSkinTones = entry.variants.any { variant -> variant.any { it in 127995L until 128000L } }
                    // hasSkinTones is true when at least one variant contains a modifier code
                    // point.
                    PickerEmoji(emoji, entry.variants, hasSkinTones)
                })
            }
        }
        pickerItems
    }
    // Same order as the server loops above; the tab row and the range map both rely on that order.
    val servers = remember(model) { model.servers() }

    // First and last grid index of every category
    val categoryRanges = remember(flatPickerList) {
        // LinkedHashMap keeps insertion order (servers, then unicode categories), so a key's
        // position equals its tab index in the LazyRow.
        val ranges = LinkedHashMap<PickerCategory, Pair<Int, Int>>()
        for (server in model.servers()) {
            val start = flatPickerList.indexOfFirst {
                it is PickerHeader && (it.category as? ServerCategory)?.server == server
            }
            // The header sits at start and its emotes follow it, so end is the last emote's index:
            // a header at 0 with 3 emotes gives the range 0..3.
            val end = AppState.emojis.values.filter { it.parent?.id == server.id }.size + start
            ranges[ServerCategory(server)] = Pair(start, end)
        }
        val categories = EmojiCategory.entries
        for (category in categories) {
            val start = flatPickerList.indexOfFirst {
                it is PickerHeader && (it.category as? UnicodeCategory)?.category == category
            }
            // A unicode category ends just before the next category's header; for example, headers
            // at 40 and 120 give 40..119.
            val end = if (category != categories.last()) {
                val next = categories[category.ordinal + 1]
                flatPickerList.indexOfFirst {
                    it is PickerHeader && (it.category as? UnicodeCategory)?.category == next
                } - 1
            } else {
                // The last category is left open-ended so it also covers the trailing spacer item
                // of the grid.
                Int.MAX_VALUE
            }
            ranges[UnicodeCategory(category)] = Pair(start, end)
        }
        ranges
    }

    val gridState = rememberLazyGridState()
    val categoryListState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()
    // Category whose items are at the top of the grid
    val visibleCategory = remember(gridState, categoryRanges) {
        // Recomputes only when firstVisibleItemIndex moves into a different range, not on every
        // scroll pixel.
        derivedStateOf {
            // The first range in map order that contains the top index wins.
            categoryRanges.entries.firstOrNull {
                gridState.firstVisibleItemIndex in it.value.first..it.value.second
            }?.key
        }
    }
    // Runs again each time the visible category changes; a null or unknown category gives index -1
    // and does nothing.
    LaunchedEffect(visibleCategory.value) {
        val index = categoryRanges.keys.indexOf(visibleCategory.value)
        if (index >= 0) {
            // A tick plus a scroll of the tab row, so the highlighted tab stays on screen while
            // the grid scrolls.
            view.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
            categoryListState.animateScrollToItem(index)
        }
    }

    // Applied to emoji rendering and selection; the initial value is None.
    var skinTone by remember { mutableStateOf(SkinTone.None) }
    var skinToneMenuOpen by remember { mutableStateOf(false) }
    // The skin tone area grows from 15% to the full width of the top bar when its menu opens.
    val skinToneMenuAreaWeight by animateFloatAsState(
        if (skinToneMenuOpen) 1.0F else 0.15F,
        MotionSpecs.floatSpec,
        label = "skinToneMenuAreaWeight",
    )
    val skinToneMenuCloseHintIconOpacity by animateFloatAsState(
        if (skinToneMenuOpen) 1.0F else 0.0F,
        MotionSpecs.floatSpec,
        label = "skinToneMenuCloseHintIconOpacity",
    )
    val skinToneSample = remember(flatPickerList) {
        // The flat list must contain an emoji equal to this literal, because first throws when
        // nothing matches.
        flatPickerList.filterIsInstance<PickerEmoji>().first { it.emoji == "\ud83e\udef0" }
    }
    var searchQuery by remember { mutableStateOf("") }
    // Fades out the search field while the skin tone menu covers the bar.
    val searchFieldOpacity by animateFloatAsState(
        if (skinToneMenuOpen) 0.0F else 1.0F,
        MotionSpecs.floatSpec,
        label = "searchFieldOpacity",
    )
    val searchResults = remember { mutableStateListOf<PickerItem>() }
    // Changing the query cancels the previous run, then replaces the results and jumps the grid to
    // its top.
    LaunchedEffect(searchQuery) {
        searchResults.clear()
        searchResults.addAll(model.search(searchQuery))
        // Needed because the grid switches between two lists of different length, and the old
        // offset would be wrong.
        gridState.scrollToItem(0)
    }
    // Long press on a server emote gives haptic feedback only.
    val showServerEmoteInfo: (PickerItem) -> Unit = {
        view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
    }
    // Unicode emojis are handed on with the current skin tone applied; headers and server emotes
    // are handed on as they are.
    val selectEmoji: (PickerItem) -> Unit = { item ->
        view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
        if (item is PickerEmoji) {
            onEmojiSelected(model.applySkinTone(item, skinTone))
        } else {
            onEmojiSelected(item)
        }
    }
    val clearQueryButtonOpacity by animateFloatAsState(
        if (searchQuery.length > 0) 1.0F else 0.0F,
        MotionSpecs.floatSpec,
        label = "clearQueryButtonOpacity",
    )

    Column(Modifier.fillMaxSize()) {
        Box(Modifier.fillMaxWidth().height(37.dp)) {
            // When the menu is open the field is read-only and invisible, so typing cannot happen
            // behind the tone choices.
            BasicTextField(
                value = searchQuery,
                onValueChange = { searchQuery = it },
                modifier = Modifier
                    .fillMaxWidth(0.9F)
                    .alpha(searchFieldOpacity)
                    .align(Alignment.CenterStart)
                    .onFocusChanged { skinToneFactory(it.isFocused) },
                readOnly = skinToneMenuOpen,
                textStyle = LocalTextStyle.current.copy(color = LocalContentColor.current),
                singleLine = true,
                cursorBrush = SolidColor(MaterialTheme.colorScheme.primary),
                decorationBox = { innerTextField ->
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Box(Modifier.weight(1f)) {
                            innerTextField()
                        }
                        // Fades in once the query is non-empty.
                        Icon(
                            painterResource(2131231032),
                            contentDescription = null,
                            modifier = Modifier
                                .alpha(clearQueryButtonOpacity)
                                .clickable {
                                    // Clearing the query restarts the search effect, which brings
                                    // the category view back when the results are empty.
                                    haptic.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                                    searchQuery = ""
                                },
                        )
                    }
                },
            )
            // Overlays the right end of the search field; its width follows
            // skinToneMenuAreaWeight.
            Row(
                modifier = Modifier
                    .height(37.dp)
                    .fillMaxWidth(skinToneMenuAreaWeight)
                    .align(Alignment.CenterEnd),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Spacer(Modifier.weight(1f))
                // One button per SkinTone entry, each showing the sample emoji in that tone;
                // tapping one stores it and closes the menu.
                AnimatedVisibility(visible = skinToneMenuOpen) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        for (tone in SkinTone.entries) {
                            Text(
                                model.applySkinTone(skinToneSample, tone),
                                modifier = Modifier
                                    .clip(CircleShape)
                                    .clickable {
                                        haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                                        skinTone = tone
                                        skinToneMenuOpen = false
                                    }
                                    .padding(4.dp),
                            )
                        }
                    }
                }
                Spacer(Modifier.width(4.dp))
                // Toggle button that cross-fades, through complementary alphas, between the
                // current tone sample and a close icon.
                Box(
                    Modifier
                        .padding(end = 8.dp)
                        .size(24.dp)
                        .clip(CircleShape)
                        .clickable { skinToneMenuOpen = !skinToneMenuOpen }
                        .aspectRatio(1f),
                ) {
                    Text(
                        model.applySkinTone(skinToneSample, skinTone),
                        modifier = Modifier
                            .padding(4.dp)
                            .size(24.dp)
                            .clip(CircleShape)
                            .aspectRatio(1f)
                            .alpha(1.0F - skinToneMenuCloseHintIconOpacity),
                        textAlign = TextAlign.Center,
                    )
                    Icon(
                        painterResource(2131231032),
                        contentDescription = stringResource(2131951841),
                        modifier = Modifier.alpha(skinToneMenuCloseHintIconOpacity),
                        tint = LocalContentColor.current,
                    )
                }
            }
        }
        Spacer(Modifier.height(4.dp))
        // Tabs are shown only while there are no search results, since the ranges index the flat
        // list and not the results.
        AnimatedVisibility(visible = searchResults.isEmpty()) {
            // Looks up the header's index in the flat list and jumps to it without animation;
            // unknown categories are ignored.
            val scrollToCategory: (PickerCategory) -> Unit = { category ->
                view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                val index = flatPickerList.indexOfFirst { it is PickerHeader && it.category == category }
                if (index >= 0) {
                    coroutineScope.launch { gridState.scrollToItem(index) }
                }
            }
            // Servers come first, then unicode categories, matching the key order of
            // categoryRanges, so its indexes line up with these tabs.
            LazyRow(state = categoryListState, horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                items(servers) { server ->
                    val category = ServerCategory(server)
                    // A server with a null name falls back to a string resource.
                    CategoryTab(
                        server.name ?: stringResource(2131952586),
                        visibleCategory.value == category,
                    ) { scrollToCategory(category) }
                }
                items(EmojiCategory.entries) { unicodeCategory ->
                    val category = UnicodeCategory(unicodeCategory)
                    CategoryTab(
                        stringResource(unicodeCategory.titleResource),
                        visibleCategory.value == category,
                    ) { scrollToCategory(category) }
                }
            }
        }
        LazyVerticalGrid(
            columns = GridCells.Fixed(9),
            modifier = Modifier.fillMaxSize(),
            state = gridState,
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            // Search results take over as soon as there are any; an empty result list shows the
            // full categorised list.
            val shownItems = if (searchResults.isEmpty()) flatPickerList else searchResults
            // Headers span the whole row, so each group starts on a new line; every other item
            // takes one of the 9 cells.
            items(shownItems, span = { item -> GridItemSpan(if (item is PickerHeader) maxLineSpan else 1) }) { item ->
                Column {
                    // The skin tone lambda casts to PickerEmoji, and EmojiPickerItem calls it only
                    // in the PickerEmoji branch.
                    EmojiPickerItem(
                        item,
                        skinToneFactory = { model.applySkinTone(it as PickerEmoji, skinTone) },
                        onClick = selectEmoji,
                        onServerEmoteInfo = showServerEmoteInfo,
                    )
                }
            }
            // Trailing full-width gap of spacing dp, so the last row can scroll clear of anything
            // overlapping the bottom.
            item(span = { GridItemSpan(maxLineSpan) }) {
                Spacer(Modifier.height(spacing.dp))
            }
        }
    }
}

/**
 * Selected tab at full opacity, the others at half.
 */
@Composable
private fun CategoryTab(title: String, selected: Boolean, onClick: () -> Unit) {
    Text(
        title,
        modifier = Modifier
            .alpha(if (selected) 1f else 0.5f)
            .clickable(onClick = onClick)
            .padding(8.dp),
        style = MaterialTheme.typography.labelMedium,
    )
}

/**
 * Draws one grid cell; the ColumnScope receiver is needed for weight, which makes the cell fill
 * its column slot.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ColumnScope.EmojiPickerItem(
    item: PickerItem,
    skinToneFactory: (PickerItem) -> String,
    onClick: (PickerItem) -> Unit,
    onServerEmoteInfo: (PickerItem) -> Unit,
    ttsEnabled: Boolean = false,
) {
    // Emojis and server emotes are circular square cells, and headers are full-width labels.
    when (item) {
        is PickerEmoji -> {
            Column(
                modifier = Modifier
                    .clip(CircleShape)
                    .clickable { onClick(item) }
                    .aspectRatio(1f)
                    .weight(1f, true),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(skinToneFactory(item), style = LocalTextStyle.current.copy(fontSize = 20.sp))
            }
        }
        is PickerServerEmote -> {
            // Tap selects the emote; long press goes to onServerEmoteInfo instead.
            Column(
                modifier = Modifier
                    .clip(CircleShape)
                    .combinedClickable(
                        onLongClick = { onServerEmoteInfo(item) },
                        onClick = { onClick(item) },
                    )
                    .aspectRatio(1f)
                    .weight(1f, true),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The image address is the emote id added to a fixed base path, and the emote's
                // name is used as its description.
                MediaImage(
                    "https://chat.example/autumn/emojis/" + item.emote.id,
                    item.emote.name,
                    Modifier.fillMaxSize().padding(8.dp),
                    ContentScale.Fit,
                )
            }
        }
        is PickerHeader -> {
            val header = item.category
            // Covers both category kinds; a server with a null name uses the same fallback string
            // as its tab.
            val title = when (header) {
                is UnicodeCategory -> stringResource(header.category.titleResource)
                is ServerCategory -> header.server.name ?: stringResource(2131952586)
            }
            // When ttsEnabled is true the header is dimmed to 70% opacity.
            Text(
                title,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(8.dp)
                    .then(if (ttsEnabled) Modifier.alpha(0.7F) else Modifier),
                style = MaterialTheme.typography.labelMedium,
            )
        }
    }
}
