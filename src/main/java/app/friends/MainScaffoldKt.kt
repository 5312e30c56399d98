// The file's class keeps its name free for MainScaffoldKt, the object of composables that the friends' parts name.
@file:JvmName("MainScaffold")

package app.friends

import chat.stoat.R
import A0.z4
import B0.l0_2
import P2.J_2
import android.content.Context
import android.widget.Toast
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import j0.C_2
import k4.j
import model.SelectedItem
import app.brand.Z_2
import app.chat2.i3_2
import app.chat2.l3_2
import r1.s0_2

/**
 * Keeps the state of both bottom sheets here and hands it down. The form sheet shows while
 * showSheet is true, and the item sheet shows while pending is non-null. The two conditions are
 * independent, so both sheets can be in composition at once.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showTopNavScaffold(
    topNav: j,
    isOpen: Boolean,
    onDrawerClicked: () -> Unit
) {
    val localHandler = s0_2.f.current
    val context = LocalContext.current
    // Plain remember, so the menu closes again when the activity is recreated. drawerExpanded and
    // showSheet use rememberSaveable and survive that.
    val menuExpanded = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    val listState = C_2.a()
    // derivedStateOf means readers recompose only when the Boolean result of isScrolledPastTop
    // flips, not on every change of listState's offset.
    val isScrolled = remember { derivedStateOf { isScrolledPastTop(listState) } }
    val drawerExpanded = rememberSaveable { mutableStateOf(false) }
    val showSheet = rememberSaveable { mutableStateOf(false) }
    // Not saveable. A result that is pending when the activity is recreated is lost, and its sheet
    // does not come back.
    val pending = remember { mutableStateOf<SelectedItem?>(null) }
    val launcher = i3_2.a(J_2(9)) { result -> pending.value = result }

    // Back closes the expanded drawer
    l3_2.a(drawerExpanded.value) { drawerExpanded.value = false }

    if (showSheet.value) {
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        // These are remembered inside the if, so they leave composition when showSheet turns
        // false. Reopening the sheet therefore starts with three empty fields.
        val firstField = rememberSaveable { mutableStateOf("") }
        val secondField = rememberSaveable { mutableStateOf("") }
        val thirdField = rememberSaveable { mutableStateOf("") }
        ModalBottomSheet(
            onDismissRequest = { showSheet.value = false },
            sheetState = sheetState,
            dragHandle = { SheetHandle() }
        ) {
            SheetForm(firstField, secondField, thirdField, scope, localHandler, context, showSheet)
        }
    }

    if (pending.value != null) {
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        val processing = rememberSaveable { mutableStateOf(false) }
        // Keyed on pending.value, so each new selection starts with processing false instead of a
        // busy flag left over from the item before.
        LaunchedEffect(pending.value) {
            processing.value = false
        }
        // Dismissing clears both values. pending becoming null removes this sheet from composition
        // on the next recomposition.
        ModalBottomSheet(
            onDismissRequest = {
                pending.value = null
                processing.value = false
            },
            sheetState = sheetState,
            dragHandle = { ItemSheetHandle() }
        ) {
            SelectedItemSheet(pending, processing, scope, context)
        }
    }

    // The content is handed launcher and showSheet, the same handles that open the two sheets
    // above.
    Scaffold(
        topBar = { TopNavBar(isOpen, onDrawerClicked, menuExpanded, scope) }
    ) { padding ->
        TopNavContent(padding, scope, drawerExpanded, isScrolled, topNav, launcher, showSheet)
    }
}

/**
 * Holds no state of its own. It only puts DrawerTopBar and DrawerContent into a Scaffold.
 */
@Composable
fun showDrawerButton(
    isOpen: Boolean,
    onDrawerClicked: () -> Unit
) {
    Scaffold(
        topBar = { DrawerTopBar(isOpen, onDrawerClicked) }
    ) { padding ->
        DrawerContent(padding)
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showNavigationHost(
    navController: j,
    isOpen: Boolean,
    onDrawerClicked: () -> Unit,
    showBack: Boolean = true
) {
    val context = LocalContext.current
    val startupDone = rememberSaveable { mutableStateOf(false) }
    val noticeState = rememberSaveable { mutableStateOf(false) }
    // On a fresh start startupDone is false, so noticeState becomes true and startupDone becomes
    // true. After recreation this effect runs again with startupDone already true, so noticeState
    // is set to false, overwriting the saved value.
    LaunchedEffect(Unit) {
        noticeState.value = !startupDone.value
        startupDone.value = true
    }

    val showSheet = rememberSaveable { mutableStateOf(false) }
    if (showSheet.value) {
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        ModalBottomSheet(
            onDismissRequest = { showSheet.value = false },
            sheetState = sheetState
        ) {
            NoticeSheet(noticeState)
        }
    }

    val isReady = rememberSaveable { mutableStateOf(false) }
    // isReady only becomes true after the first composition, and readyHandled follows it through
    // the keyed effect below. Both are saved, so they stay true across recreation.
    LaunchedEffect(Unit) {
        isReady.value = true
    }
    val readyHandled = rememberSaveable { mutableStateOf(false) }
    LaunchedEffect(isReady.value) {
        if (isReady.value) {
            readyHandled.value = true
        }
    }

    val scrollState = Z_2.b()
    // Shown only while the content can still be scrolled further down from the top
    val indicatorAlpha = animateFloatAsState(
        if (!scrollState.canScrollBackward && scrollState.canScrollForward) 1.0f else 0.0f,
        label = "scrollabilityIndicatorOpacity"
    )
    // When showBack is false, the Scaffold's content insets also take in z4.a(), combined through
    // h0.C_2.
    val insets = if (showBack) {
        l0_2.g()
    } else {
        h0.C_2(l0_2.g(), z4.a())
    }

    Scaffold(
        topBar = { NavigationTopBar(isOpen, onDrawerClicked) },
        contentWindowInsets = insets
    ) { padding ->
        NavigationContent(
            padding,
            noticeState,
            startupDone,
            scrollState,
            isReady,
            navController,
            readyHandled,
            showSheet,
            context,
            indicatorAlpha
        )
    }
}

@Composable
fun showClickableCard(
    onClick: () -> Unit,
    color: Color,
    borderColor: Color,
    enabled: Boolean = true,
    title: @Composable () -> Unit,
    body: @Composable () -> Unit
) {
    // Order matters here. clip comes before clickable and background, so both the ripple and the
    // fill follow the extraLarge shape. background comes before padding, so the colour also covers
    // the 32dp vertical padding.
    Box(
        modifier = Modifier
            .clip(MaterialTheme.shapes.extraLarge)
            .clickable(enabled = enabled, onClick = onClick)
            .background(color)
            .padding(vertical = 32.dp)
            .fillMaxWidth()
    ) {
        // title and body default their text and icon colour to borderColor instead of the theme's
        // content colour.
        CompositionLocalProvider(LocalContentColor provides borderColor) {
            Column {
                title()
                body()
            }
        }
    }
}

/**
 * Shows a short toast with a fixed string resource and returns Unit.
 */
fun showToast(context: Context) = Toast.makeText(context, R.string.feature_coming_soon, Toast.LENGTH_SHORT).show()
