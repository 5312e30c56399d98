/*
 * Routes a two-argument call to one of many small behaviours, chosen by the integer tag given at
 * construction, with target supplying the object each behaviour works on. Most tags cast p1 to a
 * composer and p2 to change flags, then emit UI for the target: text lines, icons, rows or the
 * connection screen. Other tags build bottom-sheet or swipe anchors, append HTTP parameters or
 * headers, fold coroutine context elements for a flow check, or set a haze render effect on a
 * layer. The rest report download progress, pick a grid content type or compute a retry delay.
 * Arguments are cast with `as`, so a caller must pair each tag with the target and argument types
 * that branch expects, or a ClassCastException follows. The fallback branch wraps another
 * LambdaDispatcher and raises its delay to the server's Retry-After value.
 */
package app.ui

import actions.ActionLambdas
import android.content.res.Configuration
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.os.Trace
import androidx.compose.material3.ColorScheme
import A0.ColorSchemeKt
import androidx.compose.ui.platform.LocalConfiguration
import app.chat.ChatEntry as ChannelState
import app.chat.ChatViewModel as ChannelViewModel
import app.chat.FailedMessage as LoadedChannelState
import chat.stoat.activities.MainActivity
import common.CommonViews
import app.data.AutumnResource as Attachment
import content.ContentViews
import downloads.DownloadState
import emojidata.PickerItem as GridItem
import grid.GridSection
import emojidata.PickerEmoji as PrimaryItem
import emojidata.PickerServerEmote as SecondaryItem
import emojidata.PickerHeader as WideItem
import headers.HeaderLambdas
import icons.ChannelIcon
import java.lang.reflect.InvocationTargetException
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlin.random.Random
import language.LanguageViewModel
import app.data.ChannelType
import app.data.Embed
import schemas.HealthNotice
import schemas.NamedEntity
import app.data.User
import settings.SettingsOption
import settings.SettingsPage
import settings.SettingsViews
import app.ratelimit.ErrorResponse as LoadError
import app.ratelimit.AppState as UserStore
import utils.DirectMessages

/**
 * Holds the target object and the tag that selects a branch in invoke; both are JvmField, so they
 * are read directly without accessors. One instance may be invoked many times, and the branches
 * keep no state of their own beyond what they write into target or the composer.
 */
class LambdaDispatcher(@JvmField val target: Any?, @JvmField val tag: Int) : Function2<Any?, Any?, Any?> {

    /**
     * Accepts an arity argument but drops it; only tag and target reach the primary constructor.
     */
    constructor(arity: Int, tag: Int, target: Any?) : this(target, tag)

    /**
     * Dispatches on tag. Tags 17, 24, 26, 27 and 28 go to the private helpers below, and every
     * value not listed, including negative ones, falls to the final retry branch.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Both values are read on every call, whatever the tag. emptyValue is the sentinel
        // compared against composer.M() results before a new lambda is built and stored, and
        // startAlignment feeds the column layouts in tags 9 and 16.
        val emptyValue = F0.m_2.a
        val startAlignment = R0.c_2.m
        return when (tag) {
            // p2 is cast but not used, and the call always passes F0.b_2.v(1) rather than the
            // incoming flags. Tags 2, 12, 15 and 19 follow the same shape with their own targets;
            // tag 2 passes v(7).
            0 -> {
                val navigator = target as A0.L3_2
                val composer = p1 as F0.n_2
                p2 as Int
                navigator.a(composer, F0.b_2.v(1))
                Unit
            }
            // Builds the anchor offsets from the layout size and the maxHeight constraint through
            // A0.T3_2. It then returns the anchors paired with the value the sheet should settle
            // on.
            1 -> {
                val dialogState = target as A0.k6_2
                val layoutSize = p1 as N1.l_2
                val maxHeight = (p2 as N1.a_2).maxHeight
                val anchorsBuilder = A0.T3_2(maxHeight, layoutSize, dialogState)
                val anchorsConfig = B0.N_2()
                anchorsBuilder.invoke(anchorsConfig)
                val offsets = anchorsConfig.a
                val anchors = B0.d0_2(offsets)
                // The current value is read from dialogState.d.h and cast before it is matched
                // against the three sheet values below.
                val currentValue = dialogState.d.h.value as A0.l6_2
                // Keep the current value if it is still an anchor, otherwise fall back to a smaller one
                val snapState = when (currentValue) {
                    A0.l6_2.Hidden -> A0.l6_2.Hidden
                    // Hidden is kept without consulting the offsets. For example, if the offsets
                    // hold only Hidden and Expanded and the sheet was PartiallyExpanded, the
                    // result is Expanded; if they hold only Hidden, it is Hidden.
                    A0.l6_2.PartiallyExpanded -> {
                        if (offsets.containsKey(A0.l6_2.PartiallyExpanded)) {
                            A0.l6_2.PartiallyExpanded
                        } else if (offsets.containsKey(A0.l6_2.Expanded)) {
                            A0.l6_2.Expanded
                        } else {
                            A0.l6_2.Hidden
                        }
                    }
                    A0.l6_2.Expanded -> {
                        if (offsets.containsKey(A0.l6_2.Expanded)) {
                            A0.l6_2.Expanded
                        } else {
                            A0.l6_2.Hidden
                        }
                    }
                }
                Pair(anchors, snapState)
            }
            2 -> {
                val list = target as A0.P5_2
                val composer = p1 as F0.n_2
                p2 as Int
                list.a(composer, F0.b_2.v(7))
                Unit
            }
            3 -> {
                val navContext = target as A0.p7_2
                val layoutSize = p1 as N1.l_2
                p2 as N1.a_2
                // The width is the upper 32 bits of the packed size. For example,
                // 0x0000_0438_0000_0960 gives 0x438, which is 1080.
                val width = layoutSize.width.toFloat()
                // Maps three swipe states to horizontal offsets: Settled at 0, StartToEnd at the
                // full width and EndToStart at its negative. A width of 1080 gives 0, 1080 and
                // -1080. The current value of navContext is returned alongside the map.
                val offsets = t0.N_2(24)
                offsets.e(A0.q7_2.Settled, 0.0f)
                offsets.e(A0.q7_2.StartToEnd, width)
                offsets.e(A0.q7_2.EndToStart, -width)
                val keys = offsets.v as ArrayList<*>
                // copyOf(keys.size) makes the value array exactly as long as the key list before
                // both go to M_2, so keys and values line up index by index.
                val values = (offsets.w as FloatArray).copyOf(keys.size)
                val map = app.ui.lambda.M_2(keys, values)
                Pair(map, navContext.currentValue)
            }
            4 -> {
                val channelType = target as ChannelType
                val composer = p1 as F0.s_2
                val changedFlags = p2 as Int
                // Each composable tag starts by calling composer.P with bit 0 of changedFlags and
                // with whether the low two bits differ from 2. When it returns false, the body is
                // skipped and composer.S() runs instead. For example, flags of 2 pass (0, false)
                // and flags of 3 pass (1, true).
                if (composer.P(changedFlags and 1, (changedFlags and 3) != 2)) {
                    ChannelIcon.draw(channelType, null, composer, 0, 2)
                } else {
                    composer.S()
                }
                Unit
            }
            5 -> {
                val item = target as SettingsOption
                val composer = p1 as F0.s_2
                val changedFlags = p2 as Int
                if (composer.P(changedFlags and 1, (changedFlags and 3) != 2)) {
                    A0.j8_2.b(
                        item.title, null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 262142,
                    )
                } else {
                    composer.S()
                }
                Unit
            }
            6 -> {
                val entity = target as NamedEntity
                val composer = p1 as F0.s_2
                val changedFlags = p2 as Int
                if (composer.P(changedFlags and 1, (changedFlags and 3) != 2)) {
                    // Tags 6 and 7 pass the same extra arguments here (2, false, 1 and the ints
                    // 24960 and 241662), where tag 5 passes zeros and false.
                    A0.j8_2.b(
                        entity.name, null, 0L, null, 0L, null, null, null, 0L, null, 0L, 2, false, 1, 0, null,
                        composer, 0, 24960, 241662,
                    )
                } else {
                    composer.S()
                }
                Unit
            }
            7 -> {
                val countText = target as CharSequence?
                val composer = p1 as F0.s_2
                val changedFlags = p2 as Int
                if (composer.P(changedFlags and 1, (changedFlags and 3) != 2)) {
                    // countText is forced with !!, so a null target throws NullPointerException,
                    // but only when the body runs. It is the single format argument for string
                    // resource 2131952487.
                    val arg = app.brand.O5.b(2131952487, arrayOf<Any?>(countText!!), composer)
                    A0.j8_2.b(
                        arg, null, 0L, null, 0L, null, null, null, 0L, null, 0L, 2, false, 1, 0, null,
                        composer, 0, 24960, 241662,
                    )
                } else {
                    composer.S()
                }
                Unit
            }
            8 -> {
                val requestBuilder = target as La.H_2
                val key = p1 as String
                val values = p2 as List<*>
                // Adds every value under key to the request's parameters. The list is cast to
                // List<String> without checking its elements, so a non-String element fails only
                // when it is later read as a String. Tag 11 does the same for its builder.
                requestBuilder.parameters.appendAll(key, values as List<String>)
                Unit
            }
            9 -> {
                val loadError = target as LoadError?
                val composer = p1 as F0.s_2
                val changedFlags = p2 as Int
                if (composer.P(changedFlags and 1, (changedFlags and 3) != 2)) {
                    val columnPolicy = h0.v_2.a(h0.j.c, startAlignment, composer, 0)
                    val compositeKeyHash = composer.P
                    val localMap = composer.m()
                    val modifierCompanion = R0.p_2.c
                    val modifier = R0.a_2.c(composer, modifierCompanion)
                    val constructor = q1.k.b
                    // The c0 call, the branch on composer.O and the four property setters form the
                    // node sequence used by every layout in this file. Each c0 here is followed by
                    // one p(true) after the node's children: tag 9 has one column, and tag 16 has
                    // a column plus a nested row.
                    composer.c0()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.m0()
                    }
                    F0.b_2.q(composer, columnPolicy, q1.k.g)
                    F0.b_2.q(composer, localMap, q1.k.f)
                    val setCompositeKeyHash = q1.k.j_2
                    // The key hash is written only when composer.O is true or the stored value
                    // differs from the composer.P value read before the node began.
                    if (composer.O || composer.M() != compositeKeyHash) {
                        V.G_2.q(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    F0.b_2.q(composer, modifier, q1.k.d)
                    // A null loadError yields a null type, which lands in the final else. Only the
                    // exact strings NotFound and Banned choose their own messages, so a type such
                    // as notfound also gets the generic one.
                    val type = if (loadError != null) loadError.type else null
                    val errorResId = if (type == "NotFound") {
                        2131951972
                    } else if (type == "Banned") {
                        2131951970
                    } else {
                        2131951974
                    }
                    val message = app.brand.O5.c(composer, errorResId)
                    A0.j8_2.b(
                        message, androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0f), 0L, null, 0L,
                        null, null, null, 0L, M1.k(3), 0L, 0, false, 0, 0, null, composer, 48, 0, 261116,
                    )
                    composer.p(true)
                } else {
                    composer.S()
                }
                Unit
            }
            10 -> {
                // Works out the window bounds for the running SDK level and converts them into a
                // width and height size class. It then collects the view model's state and
                // remembered callbacks and renders the connection screen with them.
                val activityInstance = target as MainActivity
                val composer = p1 as F0.s_2
                val changedFlags = p2 as Int
                if (composer.P(changedFlags and 1, (changedFlags and 3) != 2)) {
                    // The result of reading LocalConfiguration is discarded; only the density
                    // lookup on the next line is kept.
                    composer.k(LocalConfiguration)
                    val density = composer.k(r1.s0_2.h) as N1.c_2
                    val sdkInt = Build.VERSION.SDK_INT
                    // API 30 and up take the bounds from currentWindowMetrics, and API 29 reads
                    // them through reflection. API 28 uses I4.d_2.a directly, and older levels
                    // measure the default display.
                    val windowBounds: Rect = if (sdkInt >= 30) {
                        activityInstance.windowManager.currentWindowMetrics.bounds
                    } else if (sdkInt >= 29) {
                        val logTag = I4.d_2.c
                        val configuration = activityInstance.resources.configuration
                        // Reads the hidden Configuration.windowConfiguration bounds
                        try {
                            val field = Configuration::class.java.getDeclaredField("windowConfiguration")
                            field.isAccessible = true
                            val windowConfiguration = field.get(configuration)
                            val boundsValue = windowConfiguration.javaClass.getDeclaredMethod("getBounds")
                                .invoke(windowConfiguration)
                            // Rect(...) builds a new Rect from the reflected one, so later changes
                            // to the result do not touch the configuration's own object.
                            Rect(boundsValue as Rect)
                        } catch (e: NoSuchFieldException) {
                            io.sentry.android.core.P_2.k(logTag, e)
                            I4.d_2.a(activityInstance)
                        } catch (e: NoSuchMethodException) {
                            io.sentry.android.core.P_2.k(logTag, e)
                            I4.d_2.a(activityInstance)
                        } catch (e: IllegalAccessException) {
                            io.sentry.android.core.P_2.k(logTag, e)
                            I4.d_2.a(activityInstance)
                        } catch (e: InvocationTargetException) {
                            io.sentry.android.core.P_2.k(logTag, e)
                            I4.d_2.a(activityInstance)
                        }
                    } else if (sdkInt >= 28) {
                        I4.d_2.a(activityInstance)
                    } else {
                        // getRectSize gives the app area, which can leave out the navigation bar.
                        // In multi-window mode the bounds are used exactly as measured.
                        val bounds = Rect()
                        val defaultDisplay = activityInstance.windowManager.defaultDisplay
                        defaultDisplay.getRectSize(bounds)
                        if (!activityInstance.isInMultiWindowMode) {
                            // Adds the navigation bar back when it is the only gap to the real display size
                            val realSize = Point()
                            defaultDisplay.getRealSize(realSize)
                            val resources = activityInstance.resources
                            val identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android")
                            // getIdentifier returns 0 when the dimension is not found. The bar
                            // height is then 0, so the edge checks below match only when the
                            // bounds already equal the real size.
                            val navigationBarHeight = if (identifier > 0) {
                                resources.getDimensionPixelSize(identifier)
                            } else {
                                0
                            }
                            // The bottom edge is tried first, then the right edge, and each counts
                            // only if adding the bar height gives exactly the real size. For
                            // example, a bottom of 1794 plus a 126 bar equals a real height of
                            // 1920, so bottom becomes 1920. If neither edge matches, the bounds
                            // stay unchanged.
                            val extendedBottom = bounds.bottom + navigationBarHeight
                            if (extendedBottom == realSize.y) {
                                bounds.bottom = extendedBottom
                            } else {
                                val extendedRight = bounds.right + navigationBarHeight
                                if (extendedRight == realSize.x) {
                                    bounds.right = extendedRight
                                }
                            }
                        }
                        bounds
                    }
                    // The chosen bounds pass through H4.a_2 and Y0.M_2.t before the composition's
                    // density turns them into a Dp size.
                    val size = H4.a_2(windowBounds)
                    val dpSize = with(density) { Y0.M_2.t(Rect(size.a, size.b, size.c, size.d)).size.toDpSize() }
                    val supportedWidths = E0.e_2.v
                    val supportedHeights = E0.b_2.v
                    val width = dpSize.width.value
                    val zero = 0f
                    // A negative dimension or an empty set of supported classes is rejected with
                    // IllegalArgumentException before any class is chosen.
                    if (width.compareTo(zero) < 0) {
                        throw IllegalArgumentException("Width must not be negative")
                    }
                    if (supportedWidths.isEmpty()) {
                        throw IllegalArgumentException("Must support at least one size class")
                    }
                    // Picks the largest supported width class whose breakpoint fits
                    val widthClasses = E0.e_2.w
                    val widthCount = widthClasses.size
                    // Classes are scanned in the order of E0.e_2.w, and unsupported ones are
                    // skipped. The first supported class whose E0.d_2.a breakpoint is at most the
                    // width wins. Each supported miss is remembered, so if none fits, the last
                    // supported class scanned is used. The starting value 0 is returned only when
                    // no scanned class is supported.
                    var widthIndex = 0
                    var fallbackWidth = 0
                    var widthClass = 0
                    while (true) {
                        if (widthIndex >= widthCount) {
                            widthClass = fallbackWidth
                            break
                        }
                        widthClass = (widthClasses.get(widthIndex) as E0.e_2).c
                        if (supportedWidths.contains(E0.e_2(widthClass))) {
                            if (width.compareTo(E0.d_2.a(widthClass)) >= 0) {
                                break
                            }
                            fallbackWidth = widthClass
                        }
                        widthIndex++
                    }
                    val height = dpSize.height.value
                    if (height.compareTo(zero) < 0) {
                        throw IllegalArgumentException("Width must not be negative")
                    }
                    if (supportedHeights.isEmpty()) {
                        throw IllegalArgumentException("Must support at least one size class")
                    }
                    val heightClasses = E0.b_2.w
                    val heightCount = heightClasses.size
                    var heightIndex = 0
                    // The height search follows the same rule over E0.b_2.w with E0.a_2.a
                    // breakpoints, except that its fallback starts at 2 instead of 0.
                    var fallbackHeight = 2
                    var heightClass = 0
                    while (true) {
                        if (heightIndex >= heightCount) {
                            heightClass = fallbackHeight
                            break
                        }
                        heightClass = (heightClasses.get(heightIndex) as E0.b_2).c
                        if (supportedHeights.contains(E0.b_2(heightClass))) {
                            if (height.compareTo(E0.a_2.a(heightClass)) >= 0) {
                                break
                            }
                            fallbackHeight = heightClass
                        }
                        heightIndex++
                    }
                    val windowSizeClass = E0.c_2(widthClass, heightClass)
                    // Each view model flow is read through F0.b_2.e with the composer and cast to
                    // its expected type. The message flow is passed on as accounts.
                    val accounts = F0.b_2.e(activityInstance.viewModel.message, composer).value as String?
                    val isDemo = F0.b_2.e(activityInstance.viewModel.isDemo, composer).value as Boolean
                    val healthData = F0.b_2.e(activityInstance.viewModel.healthData, composer).value as HealthNotice?
                    val isHealthLoading = F0.b_2.e(activityInstance.viewModel.isHealthLoading, composer).value as Boolean
                    val isLoginLoading = F0.b_2.e(activityInstance.viewModel.isLoginLoading, composer).value as Boolean
                    val logOutOwner = activityInstance.viewModel
                    // A new method reference is built and stored with composer.j0 only when
                    // composer.i reports the view model as changed or the slot read by
                    // composer.M() still holds emptyValue. Otherwise the stored reference is
                    // reused, so the callback keeps its identity across passes. The four blocks
                    // below repeat this for the other callbacks.
                    val logOutChanged = composer.i(logOutOwner)
                    var logOutFunc = composer.M()
                    if (logOutChanged || logOutFunc === emptyValue) {
                        val reference = logOutOwner::logOut
                        composer.j0(reference)
                        logOutFunc = reference
                    }
                    val dismissHealthOwner = activityInstance.viewModel
                    val dismissHealthChanged = composer.i(dismissHealthOwner)
                    var dismissHealthFunc = composer.M()
                    if (dismissHealthChanged || dismissHealthFunc === emptyValue) {
                        val reference = dismissHealthOwner::onDismissHealthAlert
                        composer.j0(reference)
                        dismissHealthFunc = reference
                    }
                    val dismissLoginOwner = activityInstance.viewModel
                    val dismissLoginChanged = composer.i(dismissLoginOwner)
                    var dismissLoginFunc = composer.M()
                    if (dismissLoginChanged || dismissLoginFunc === emptyValue) {
                        val reference = dismissLoginOwner::onDismissLoginError
                        composer.j0(reference)
                        dismissLoginFunc = reference
                    }
                    val checkLoginOwner = activityInstance.viewModel
                    val checkLoginChanged = composer.i(checkLoginOwner)
                    var checkLoginFunc = composer.M()
                    if (checkLoginChanged || checkLoginFunc === emptyValue) {
                        val reference = checkLoginOwner::checkLoggedInState
                        composer.j0(reference)
                        checkLoginFunc = reference
                    }
                    val updateDestOwner = activityInstance.viewModel
                    val updateDestChanged = composer.i(updateDestOwner)
                    var updateDestFunc = composer.M()
                    if (updateDestChanged || updateDestFunc === emptyValue) {
                        val reference = updateDestOwner::updateNextDestination
                        composer.j0(reference)
                        updateDestFunc = reference
                    }
                    @Suppress("UNCHECKED_CAST")
                    val content: @androidx.compose.runtime.Composable () -> Unit = {
                        app.attachments.ConnectionScreenSupport.ConnectionScreen(
                            windowSizeClass, accounts, isDemo, healthData, isHealthLoading, isLoginLoading,
                            logOutFunc as () -> Unit, dismissHealthFunc as () -> Unit, dismissLoginFunc as () -> Unit,
                            checkLoginFunc as () -> Unit, updateDestFunc as (String) -> Unit,
                        )
                    }
                    // The content lambda is cast to a (Composer, Int) function and called with 0,
                    // so ConnectionScreen runs inline in this composition. The remembered
                    // references are cast to their function types without checks.
                    @Suppress("UNCHECKED_CAST")
                    (content as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 0)
                } else {
                    composer.S()
                }
                Unit
            }
            11 -> {
                val builder = target as Bb.g_2
                val name = p1 as String
                val values = p2 as List<*>
                builder.appendAll(name, values as List<String>)
                Unit
            }
            12 -> {
                val page = target as SettingsPage
                val composer = p1 as F0.n_2
                p2 as Int
                SettingsViews.page(page, composer, F0.b_2.v(1))
                Unit
            }
            13 -> {
                // Acts as one fold step over a coroutine context: count is the running total and
                // element is the current entry. Each entry is compared with the element stored
                // under the same key in collector.v.
                val collector = target as ib.y_2
                var count = p1 as Int
                val element = p2 as CoroutineContext.Element
                val elementKey = element.key
                val collectElement = collector.v.get(elementKey)
                // For the Job key, the emitting job is checked against the collecting job, and a
                // mismatch throws. A match adds to the count only when the collector has a job, so
                // a null collecting job adds nothing.
                if (elementKey === eb.q0_2.c) {
                    val collectJob = collectElement as eb.r0_2?
                    // Walks up past scope coroutines to find the job the emission comes from
                    var job: eb.r0_2? = element as eb.r0_2
                    var emissionParent: eb.r0_2? = null
                    while (job != null) {
                        if (job === collectJob || job !is jb.s_2) {
                            emissionParent = job
                            break
                        }
                        // The parent is read through the eb.y0.v accessor. A missing handle ends
                        // the walk with emissionParent null, which then matches only a null
                        // collecting job.
                        val parentHandle = eb.y0.v.get(job) as eb.n_2?
                        job = if (parentHandle != null) parentHandle.parent else null
                    }
                    if (emissionParent !== collectJob) {
                        throw IllegalStateException("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + emissionParent + ", expected child of " + collectJob + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                    }
                    if (collectJob != null) {
                        count++
                    }
                } else if (element !== collectElement) {
                    // Any other element that is not the same instance as the collector's sets the
                    // total to Int.MIN_VALUE. Later increments keep it far below zero, so the
                    // final total cannot equal a count of elements.
                    count = Int.MIN_VALUE
                } else {
                    count++
                }
                count
            }
            14 -> {
                // Decides whether hazeNode.b needs rebuilding, then applies that effect and the
                // alpha state.B0 to the layer. Finally it draws the layer through app.chat2.H2_2.a
                // with the draw scope.
                val hazeNode = target as ja.u_2
                val drawScope = p1 as a1.d_2
                val layer = p2 as b1.c_2
                val state = hazeNode.a
                // The effect is rebuilt when none is stored yet or when any bit of the 0x1d6f3
                // mask is set in state.n0. Otherwise the stored effect is reused untouched.
                if (hazeNode.b == null || (state.n0 and 0x1d6f3) != 0) {
                    val rawBlurRadius = ja.h_2.a(state)
                    val blurRadius = ja.h_2.c(state)
                    // A NaN blur radius becomes 0 before it is placed in the cache key.
                    val safeBlurRadius = if (blurRadius.isNaN()) 0.0f else blurRadius
                    val backgroundColor = ja.h_2.d(state)
                    val tints = ja.h_2.e(state)
                    val noiseFactor = state.t0
                    val precision = state.v0
                    val tileMode = if (state.G0 == null) 3 else 0
                    var effect: Y0.m_2? = null
                    app.brand.S6_2.b("HazeEffectNode-getOrCreateRenderEffect")
                    try {
                        // The key bundles the blur, colors, tints, noise, precision and tile mode
                        // read above, and the cache in ja.h_2.a is looked up with it. A hit stamps
                        // the entry with System.currentTimeMillis before its effect is reused.
                        val seed = ja.v_2(
                            safeBlurRadius, backgroundColor, rawBlurRadius, noiseFactor, precision, tints, 1.0f,
                            null, tileMode,
                        )
                        val recordConfig = ja.h_2.a
                        val cache = recordConfig.value as ja.J_2
                        val cachedEntry = cache.b.get(seed) as ja.c_2?
                        var cachedEffect: Any? = null
                        if (cachedEntry != null) {
                            cachedEntry.b = System.currentTimeMillis()
                            cachedEffect = cachedEntry.a
                        }
                        var renderEffect = cachedEffect as Y0.m_2?
                        if (renderEffect == null) {
                            // On a miss the effect is built with ja.x_2.b and stored only if it is
                            // non-null. When it is null, effect stays null and hazeNode.b is set
                            // to null, so the next draw tries again.
                            renderEffect = ja.x_2.b(state, seed)
                            if (renderEffect != null) {
                                (recordConfig.value as ja.J_2).a(seed, renderEffect)
                                effect = renderEffect
                            }
                        } else {
                            effect = renderEffect
                        }
                    } finally {
                        // endSection runs in finally, so the trace section is closed even when
                        // building the key or the effect throws.
                        Trace.endSection()
                    }
                    hazeNode.b = effect
                }
                val sharedEffect = hazeNode.b
                val drawTarget = layer
                // The layer's renderEffect is assigned only when it differs, so redrawing with the
                // same effect skips the write.
                if (drawTarget.renderEffect != sharedEffect) {
                    drawTarget.renderEffect = sharedEffect
                }
                layer.alpha = state.B0
                app.chat2.H2_2.a(drawScope, layer)
                Unit
            }
            15 -> {
                val model = target as l4.n_2
                val composer = p1 as F0.n_2
                p2 as Int
                i1.c_2.a(model, composer, F0.b_2.v(1))
                Unit
            }
            16 -> {
                // Shows the failed entry's row with five fixed action lambdas. Below it, a row
                // holds a divider and a text line in the error color.
                val state = target as ChannelState
                val composer = p1 as F0.s_2
                val changedFlags = p2 as Int
                if (composer.P(changedFlags and 1, (changedFlags and 3) != 2)) {
                    val columnPolicy = h0.v_2.a(h0.j.c, startAlignment, composer, 0)
                    val compositeKeyHash = composer.P
                    val localMap = composer.m()
                    val modifierCompanion = R0.p_2.c
                    val modifier = R0.a_2.c(composer, modifierCompanion)
                    val constructor = q1.k.b
                    composer.c0()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.m0()
                    }
                    val setMeasurePolicy = q1.k.g
                    F0.b_2.q(composer, columnPolicy, setMeasurePolicy)
                    val setLocalMap = q1.k.f
                    F0.b_2.q(composer, localMap, setLocalMap)
                    val setCompositeKeyHash = q1.k.j_2
                    if (composer.O || composer.M() != compositeKeyHash) {
                        V.G_2.q(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    val setModifier = q1.k.d
                    F0.b_2.q(composer, modifier, setModifier)
                    // state is cast to LoadedChannelState, so any other kind of entry throws
                    // ClassCastException here.
                    val entry = (state as LoadedChannelState).message
                    var firstAction = composer.M()
                    // Unlike the tag 10 references, these ActionLambdas have no change check. Each
                    // is created once, the first time its slot holds emptyValue, and reused
                    // afterwards.
                    if (firstAction === emptyValue) {
                        firstAction = ActionLambdas(9)
                        composer.j0(firstAction)
                    }
                    var secondAction = composer.M()
                    if (secondAction === emptyValue) {
                        secondAction = ActionLambdas(10)
                        composer.j0(secondAction)
                    }
                    var thirdAction = composer.M()
                    if (thirdAction === emptyValue) {
                        thirdAction = ActionLambdas(11)
                        composer.j0(thirdAction)
                    }
                    var fourthAction = composer.M()
                    if (fourthAction === emptyValue) {
                        fourthAction = ActionLambdas(12)
                        composer.j0(fourthAction)
                    }
                    var fifthAction = composer.M()
                    if (fifthAction === emptyValue) {
                        fifthAction = ActionLambdas(13)
                        composer.j0(fifthAction)
                    }
                    @Suppress("UNCHECKED_CAST")
                    ContentViews.itemRow(
                        entry, firstAction as () -> Unit, secondAction as () -> Unit, thirdAction as () -> Unit,
                        false, fourthAction as () -> Unit, fifthAction as () -> Unit, false, null, null,
                        composer, 1797552, 896,
                    )
                    val rowPolicy = h0.u0_2.a(h0.j.a, R0.c_2.j, composer, 0)
                    val rowKeyHash = composer.P
                    val rowLocalMap = composer.m()
                    val rowModifier = R0.a_2.c(composer, modifierCompanion)
                    composer.c0()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.m0()
                    }
                    F0.b_2.q(composer, rowPolicy, setMeasurePolicy)
                    F0.b_2.q(composer, rowLocalMap, setLocalMap)
                    if (composer.O || composer.M() != rowKeyHash) {
                        V.G_2.q(rowKeyHash, composer, rowKeyHash, setCompositeKeyHash)
                    }
                    F0.b_2.q(composer, rowModifier, setModifier)
                    CommonViews.divider(0.0f, composer, 0)
                    val text = app.brand.O5.c(composer, 2131952138)
                    val textStyle = (composer.k(A0.F8_2.a) as A0.D8_2).bodyMedium
                    val errorBase = (composer.k(ColorSchemeKt.getLocalColorScheme()) as ColorScheme).error
                    // The text color is the color scheme's error color passed through Y0.v_2.b
                    // with 0.8f. The padding call gets 20, 4, 0 and 4.
                    val errorColor = Y0.v_2.b(0.8f, errorBase.value.toLong())
                    val verticalPadding = 4f
                    A0.j8_2.b(
                        text,
                        androidx.compose.foundation.layout.a_2.p(
                            modifierCompanion, 20f, verticalPadding, 0.0f, verticalPadding, 4,
                        ),
                        errorColor, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle,
                        composer, 0, 0, 131064,
                    )
                    // Two p(true) calls follow, one for each c0 call made in this branch.
                    composer.p(true)
                    composer.p(true)
                } else {
                    composer.S()
                }
                Unit
            }
            17 -> renderChannelItem(p1, p2)
            18 -> {
                val attachment = target as Attachment
                val composer = p1 as F0.s_2
                val changedFlags = p2 as Int
                if (composer.P(changedFlags and 1, (changedFlags and 3) != 2)) {
                    ContentViews.attachmentRow(attachment, null, 0.0f, composer, 0)
                } else {
                    composer.S()
                }
                Unit
            }
            19 -> {
                val embed = target as Embed
                val composer = p1 as F0.n_2
                p2 as Int
                ContentViews.embedView(embed, composer, F0.b_2.v(1))
                Unit
            }
            20 -> {
                val cards = target as P0.s_2<*>
                p1 as k0.x_2
                val cardIndex = p2 as Int
                val card = cards.get(cardIndex) as GridItem
                // Primary and secondary items share content type 1, and wide items get 9. A
                // GridItem of any other subtype throws NoWhenBranchMatchedException, and an
                // out-of-range index fails in get. Tag 21 applies the same mapping to a plain List
                // target.
                val contentType = when (card) {
                    is PrimaryItem -> b3.c_2.a(1)
                    is SecondaryItem -> b3.c_2.a(1)
                    is WideItem -> b3.c_2.a(9)
                    else -> throw NoWhenBranchMatchedException()
                }
                contentType
            }
            21 -> {
                val items = target as List<*>
                p1 as k0.x_2
                val cardIndex = p2 as Int
                val card = items.get(cardIndex) as GridItem
                val contentType = when (card) {
                    is PrimaryItem -> b3.c_2.a(1)
                    is SecondaryItem -> b3.c_2.a(1)
                    is WideItem -> b3.c_2.a(9)
                    else -> throw NoWhenBranchMatchedException()
                }
                contentType
            }
            22 -> {
                val notice = target as HealthNotice
                val composer = p1 as F0.s_2
                val changedFlags = p2 as Int
                if (composer.P(changedFlags and 1, (changedFlags and 3) != 2)) {
                    val alert = notice.alert
                    var resString: String? = null
                    if (alert != null) {
                        resString = alert.text
                    }
                    // A missing alert and a null alert text both fall back to string resource
                    // 2131952403, read through A0.g_2.g. When the alert text is present,
                    // composer.Y and composer.p(false) run in its place.
                    if (resString == null) {
                        resString = A0.g_2.g(composer, -1626766331, 2131952403, composer, false)
                    } else {
                        composer.Y(-1626767013)
                        composer.p(false)
                    }
                    A0.j8_2.b(
                        resString, null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 262142,
                    )
                } else {
                    composer.S()
                }
                Unit
            }
            23 -> {
                val accumulator = target as xa.i_2
                val headerName = p1 as String
                val headerValues = p2 as List<*>
                // Forwards each header to accumulator. Content-Length and Content-Type are
                // dropped, names outside the wa.l_2.a set are joined into one value, and names
                // inside it are sent once per value. For example, Cookie with a=1 and b=2 becomes
                // a=1; b=2, and another name outside the set with x and y becomes x,y.
                when {
                    // The name checks use ==, so they are case-sensitive; content-type in lower
                    // case is not dropped by these two branches.
                    headerName == "Content-Length" -> {}
                    headerName == "Content-Type" -> {}
                    !wa.l_2.a.contains(headerName) -> {
                        val separator = if (headerName == "Cookie") "; " else ","
                        val joined = headerValues.joinToString(separator = separator)
                        accumulator.invoke(headerName, joined)
                    }
                    else -> {
                        for (value in headerValues) {
                            // Each value is cast to String here, so a non-String element throws
                            // ClassCastException partway through the loop.
                            accumulator.invoke(headerName, value as String)
                        }
                    }
                }
                Unit
            }
            24 -> renderSpacer(p1, p2)
            25 -> {
                val languageViewModel = target as LanguageViewModel
                val composer = p1 as F0.s_2
                val changedFlags = p2 as Int
                if (composer.P(changedFlags and 1, (changedFlags and 3) != 2)) {
                    // The first argument is true only when no locale is selected.
                    A0.t5_2.a(
                        (languageViewModel.selectedLocale.value as Locale?) == null, null, false, null, composer, 48,
                    )
                } else {
                    composer.S()
                }
                Unit
            }
            26 -> updateProgress(p1, p2)
            27 -> renderEnumLabel(p1, p2)
            28 -> backoffDelay(p1, p2)
            else -> {
                // Wraps another LambdaDispatcher as the base strategy. Its result for the same
                // context and retry count is taken, then raised to the Retry-After value when that
                // is larger.
                val retryStrategy = target as LambdaDispatcher
                val context = p1 as za.a0_2
                val retryCount = p2 as Int
                // Honour the server's Retry-After header (in seconds) when it is longer
                val retryAfterMillis: Long? = context.response?.headers?.get("Retry-After")?.toLongOrNull()?.times(1000)
                // The base result is accepted as any Number and converted to Long, so an Int or a
                // Long result both work.
                val delayMillis = (retryStrategy.invoke(context, retryCount) as Number).toLong()
                Math.max(delayMillis, retryAfterMillis ?: 0L)
            }
        }
    }

    /**
     * Writes bytesRead divided by contentLength into the download state's progress; 512 of 2048
     * bytes gives 0.25. Both arguments must be Long. The division is in floating point, so a zero
     * length gives Infinity, or NaN when nothing was read, instead of throwing.
     */
    private fun updateProgress(bytesRead: Any?, contentLength: Any?): Any? {
        val stateHolder = target as DownloadState
        val progress = (bytesRead as Long).toFloat() / (contentLength as Long)
        stateHolder.progress.floatValue = progress
        return Unit
    }

    /**
     * Shows the target enum's toString as plain text, using the same skip test as the composable
     * tags in invoke.
     */
    private fun renderEnumLabel(composerArg: Any?, changedArg: Any?): Any? {
        val key = target as Enum<*>
        val composer = composerArg as F0.s_2
        val changedFlags = changedArg as Int
        if (composer.P(changedFlags and 1, (changedFlags and 3) != 2)) {
            A0.j8_2.b(
                key.toString(), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                composer, 0, 0, 262142,
            )
        } else {
            composer.S()
        }
        return Unit
    }

    /**
     * Shows the section header title as a text line. The padding call passes 8 as its fourth size
     * and 0 for the other three.
     */
    private fun renderSpacer(composerArg: Any?, changedArg: Any?): Any? {
        val section = target as GridSection
        val composer = composerArg as F0.s_2
        val changedFlags = changedArg as Int
        if (composer.P(changedFlags and 1, (changedFlags and 3) != 2)) {
            A0.j8_2.b(
                section.header.title,
                androidx.compose.foundation.layout.a_2.p(R0.p_2.c, 0.0f, 0.0f, 0.0f, 8f, 7),
                0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                composer, 48, 0, 262140,
            )
        } else {
            composer.S()
        }
        return Unit
    }

    /**
     * Target and context are only cast: wrong types still throw, but neither value affects the
     * delay.
     */
    private fun backoffDelay(contextArg: Any?, attemptArg: Any?): Any? {
        target as za.T_2
        contextArg as za.a0_2
        val retryCount = attemptArg as Int
        // Exponential backoff capped at one minute, plus up to a second of jitter
        val delay = Math.min((Math.pow(2.0, (retryCount - 1).toDouble()) * 1000L).toLong(), 60000L)
        return Random.Default.nextLong(1000L) + delay
    }

    /**
     * Draws the current channel's header row: an avatar or icon chosen by channel type, the name
     * in a larger text style, a presence dot for direct messages and a trailing icon. When there
     * is no current channel, the row is emitted empty.
     */
    private fun renderChannelItem(composerArg: Any?, changedArg: Any?): Any? {
        val viewModel = target as ChannelViewModel
        val composer = composerArg as F0.s_2
        val changedFlags = changedArg as Int
        if (composer.P(changedFlags and 1, (changedFlags and 3) != 2)) {
            val rowPolicy = h0.u0_2.a(h0.j.g(8f), R0.c_2.k, composer, 54)
            val compositeKeyHash = composer.P
            val localMap = composer.m()
            val modifierCompanion = R0.p_2.c
            val modifier = R0.a_2.c(composer, modifierCompanion)
            val constructor = q1.k.b
            composer.c0()
            if (composer.O) {
                composer.l(constructor)
            } else {
                composer.m0()
            }
            F0.b_2.q(composer, rowPolicy, q1.k.g)
            F0.b_2.q(composer, localMap, q1.k.f)
            val setCompositeKeyHash = q1.k.j_2
            if (composer.O || composer.M() != compositeKeyHash) {
                V.G_2.q(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            F0.b_2.q(composer, modifier, q1.k.d)
            val channel = viewModel.currentChannel()
            if (channel == null) {
                composer.Y(-2082067878)
            } else {
                var channelName = channel.name
                val channelType = channel.channelType
                composer.Y(-2082067877)
                when (channelType) {
                    ChannelType.DirectMessage -> {
                        composer.Y(1136581743)
                        // For a direct message, the recipient is looked up by
                        // DirectMessages.recipientId. A null name falls back to string resource
                        // 2131952586, and a null id becomes an empty placeholder for the avatar.
                        val recipient = UserStore.users.get(DirectMessages.recipientId(channel)) as User?
                        if (channelName == null) {
                            channelName = A0.g_2.g(composer, -101875341, 2131952586, composer, false)
                        } else {
                            composer.Y(-101875682)
                            composer.p(false)
                        }
                        val recipientId = DirectMessages.recipientId(channel)
                        val placeholder = if (recipientId == null) "" else recipientId
                        CommonViews.userAvatar(
                            channelName, placeholder, null, null, if (recipient != null) recipient.avatar else null,
                            null, 24f, 12f, null, null, null, composer, 14155776, 0, 3884,
                        )
                        composer.p(false)
                    }
                    ChannelType.Group -> {
                        composer.Y(1137296758)
                        if (channelName == null) {
                            channelName = A0.g_2.g(composer, -101856973, 2131952586, composer, false)
                        } else {
                            composer.Y(-101857314)
                            composer.p(false)
                        }
                        CommonViews.groupAvatar(channelName, null, channel.icon, 24f, null, composer, 24576, 106)
                        composer.p(false)
                    }
                    else -> {
                        composer.Y(1137686986)
                        // Any other channel type, and a null type, draws a channel icon, with null
                        // treated as TextChannel.
                        val iconType = if (channelType == null) ChannelType.TextChannel else channelType
                        ChannelIcon.draw(
                            iconType,
                            p8.v7_2.a(androidx.compose.foundation.layout.c_2.o(modifierCompanion, 24f), 0.8f),
                            composer, 48, 0,
                        )
                        composer.p(false)
                    }
                }
                val localTextStyle = A0.j8_2.a
                // The name content from HeaderLambdas(channel, 2) runs inside a provided text
                // style. That style is copied from the current one with font size 20 and a new
                // line-height style.
                F0.b_2.a(
                    localTextStyle.provides(
                        (composer.k(localTextStyle) as B1.c0_2).copy(
                            fontSize = p8.d6_2.f(20), lineHeightStyle = M1.i_2(M1.f_2.d, 16),
                        ),
                    ),
                    N0.u_2.d(1563567091, HeaderLambdas(channel, 2), composer),
                    composer,
                    56,
                )
                if (channelType == ChannelType.DirectMessage) {
                    composer.Y(1140356520)
                    val users = UserStore.users
                    // The recipient for the presence dot is taken from channel.recipients as the
                    // first id other than UserStore.selfId. Online counts only when it is exactly
                    // true, so a null value reads as offline.
                    val recipientId = channel.recipients?.firstOrNull { it != UserStore.selfId }
                    val recipient = users.get(recipientId) as User?
                    val status = if (recipient != null) recipient.status else null
                    val presence = if (status != null) status.presence else null
                    CommonViews.presenceDot(
                        CommonViews.presenceState(presence, if (recipient != null) recipient.online == true else false),
                        12f, composer, 48,
                    )
                } else {
                    composer.Y(1112910639)
                }
                composer.p(false)
                // Drawable resource 2131231032 is drawn at size 16 through p8.v7_2.a with 0.5f,
                // after the name and any presence dot.
                A0.W2_2.a(
                    app.brand.N5_2.a(2131231032, 6, composer), null,
                    p8.v7_2.a(androidx.compose.foundation.layout.c_2.o(modifierCompanion, 16f), 0.5f),
                    0L, composer, 432, 8,
                )
            }
            composer.p(false)
            composer.p(true)
        } else {
            composer.S()
        }
        return Unit
    }
}
