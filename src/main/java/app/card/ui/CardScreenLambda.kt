/*
 * Draws one of three composable contents from a single function object, chosen by `kind`, which
 * each constructor fixes along with five untyped slots whose meaning depends on that kind.
 * `invoke` casts its two arguments to a composer and an int of changed bits, then branches. Kind 0
 * lays out five labels, the name, the annotated username, the issue date, the photo, a nested
 * container and a footer inside a constraint scope. Kind 1 passes its stored values straight to a
 * zoomable image function. Any other kind lays out a logo, title, name, handle and decagon avatar.
 * Remembered values are read by position, so the order of `rememberedValue`, `changed` and group
 * calls must match on every run.
 */
package app.card.ui

import android.graphics.Bitmap
import android.icu.text.DateFormat
import androidx.compose.ui.graphics.painter.BitmapPainter
import autosize.AutoSizes
import common.CommonViews
import bitmap.AndroidBitmapImage
import constraint.ConstraintScope
import container.CardContainer
import font.FontWeights
import geometry.Offsets
import helpers.OffsetMath
import app.brand.PainterResources
import helpers.PolygonFactory
import app.brand.StringResources
import helpers.TextUnits
import holder.RefsHolder
import image.Images
import issued.IssuedConstraints
import java.time.Instant
import java.util.Date
import java.util.Locale
import kotlin.jvm.internal.Lambda
import lambdas.ComposableLambdas
import material.AppText
import material.GroupedStrings
import app.ui.ShapeCache
import material.ShapeConversions
import material.UserCardContent
import app.data.User
import modifier.Alignment
import modifier.Modifier
import modifier.ModifierCompanion
import painter.Painter
import polygon.CornerRounding
import polygon.PolygonMath
import runtime.ChangedFlags
import app.state.Composer
import app.state.ComposerImpl
import runtime.Composers
import runtime.MutableValue
import scale.ContentScaling
import text.AnnotatedBuilder
import text.TextSpanStyle
import theme.AppFonts
import ulid.Ulid
import zoomimage.ZoomableSource
import zoomstate.ZoomState

/**
 * Composable content lambda shared by three call sites:
 * kind 0 draws the full user card, kind 1 forwards to the zoomable image,
 * and any other kind draws the compact "Card Issued" view.
 */
class CardScreenLambda : Lambda<Any?>, Function2<Any?, Any?, Any?> {

    /**
     * Selects the branch in `invoke`: 0 and 1 are matched exactly, and every other value,
     * including the 2 set by the second constructor, reaches the `else` branch.
     */
    @JvmField
    val kind: Int

    /**
     * The five slots below are reused with different types per kind; `first` is a `MutableValue`
     * for kinds 0 and 2 but a `ZoomableSource` for kind 1, so each branch must cast them exactly
     * as its constructor stored them.
     */
    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    @JvmField
    val third: Any?

    @JvmField
    val fourth: Any?

    @JvmField
    val fifth: Any?

    constructor(
        remeasureState: MutableValue,
        scope: ConstraintScope,
        onChanged: Function0<Unit>,
        user: User?,
        bitmapState: MutableValue
    ) : super(2) {
        // In this kind `fifth` holds a `MutableValue` whose value is read as a nullable `Bitmap`
        // for the photo.
        kind = 0
        first = remeasureState
        second = scope
        third = onChanged
        fourth = user
        fifth = bitmapState
    }

    /**
     * Builds the compact issued view; it uses the same slot layout as kind 0 except that `fifth`
     * carries the display name instead of the bitmap state.
     */
    constructor(
        remeasureState: MutableValue,
        scope: ConstraintScope,
        onChanged: Function0<Unit>,
        name: String?,
        user: User?
    ) : super(2) {
        // Any kind other than 0 or 1 selects the same branch; 2 is simply the value this
        // constructor uses.
        kind = 2
        first = remeasureState
        second = scope
        third = onChanged
        // `fifth` is a `String?` here, and the `else` branch unwraps it with `!!`, so a null name
        // throws a NullPointerException during composition.
        fifth = name
        fourth = user
    }

    /**
     * Stores the arguments for forwarding; `flags` is accepted but not stored in any slot.
     */
    constructor(
        source: ZoomableSource,
        modifier: Modifier,
        state: ZoomState,
        alignment: Alignment,
        contentScale: ContentScaling,
        flags: Int
    ) : super(2) {
        // `fifth` holds the modifier and `second` the zoom state, which is the order `invoke`
        // unpacks them in for the forwarded call.
        kind = 1
        first = source
        fifth = modifier
        second = state
        third = alignment
        fourth = contentScale
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        // Every branch returns Unit; the result exists only to satisfy the `Function2` signature.
        when (this.kind) {
            0 -> {
                val composer = composerArg as Composer
                // Only the low two bits of `changed` are checked below: when they equal 2 and the
                // composer reports skipping, the whole layout is skipped, and no refs or
                // remembered values are touched.
                val changed = (changedArg as Number).toInt()
                val scope = this.second as ConstraintScope
                val user = this.fourth as User?
                if ((changed and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    (this.first as MutableValue).value = Unit
                    // Helpers and their count are reset before refs are created so that each pass
                    // rebuilds the same set from zero rather than appending to the previous pass.
                    scope.state.helpers.clear()
                    scope.helperCount = 0
                    val impl = composer as ComposerImpl
                    impl.startGroup(1238383981)
                    // The refs holder is created lazily once and stored back on the scope, so
                    // later runs reuse it; refs are always taken from its `owner`.
                    var holder = scope.refsHolder
                    if (holder == null) {
                        holder = RefsHolder(scope, 1)
                        scope.refsHolder = holder
                    }
                    val refs = holder.owner as ConstraintScope
                    // Refs are created in a fixed order on every run; each constraint below ties
                    // one element to the ref of the next element down the card.
                    val headerRef = refs.createRef()
                    val label1Ref = refs.createRef()
                    val nameRef = refs.createRef()
                    val label2Ref = refs.createRef()
                    val usernameRef = refs.createRef()
                    val label3Ref = refs.createRef()
                    val dateRef = refs.createRef()
                    val label4Ref = refs.createRef()
                    val photoRef = refs.createRef()
                    val label5Ref = refs.createRef()
                    val containerRef = refs.createRef()
                    val hostRef = refs.createRef()

                    val headerPainter = PainterResources.painter(2131231193, 6, impl)
                    val companion = ModifierCompanion.INSTANCE
                    val headerModifier = androidx.compose.foundation.layout.c_2.d(companion, 0.5f)
                    // Constraints with no dependency are remembered once: the slot reads as
                    // `Composers.EMPTY` only on the first run, and then the shared
                    // `CardConstraints` object is stored.
                    var headerConstraint = impl.rememberedValue()
                    val empty = Composers.EMPTY
                    if (headerConstraint === empty) {
                        headerConstraint = CardConstraints.header
                        impl.updateRememberedValue(headerConstraint)
                    }
                    Images.image(
                        headerPainter, null,
                        ConstraintScope.constrainAs(headerModifier, headerRef, headerConstraint as Function1<Any?, Unit>),
                        null, null, 0.0f, null, impl, 48, 120
                    )

                    val label1Raw = StringResources.string(2131952598, arrayOf<Any>(1), impl)
                    val locale = Locale.ROOT
                    // `Locale.ROOT` keeps the casing independent of the device locale; under a
                    // Turkish locale, for example, `uppercase()` would turn "i" into a dotted
                    // capital I.
                    val label1Text = label1Raw.uppercase(locale)
                    val displayFont = AppFonts.display
                    val label1Size = TextUnits.sp(12)
                    val label1Spacing = TextUnits.sp(1)
                    // `changed(nameRef)` both compares and records the ref, so the constraint is
                    // rebuilt whenever the ref it points at differs from the previous run, not
                    // only on the first run.
                    val label1Changed = impl.changed(nameRef)
                    var label1Constraint = impl.rememberedValue()
                    if (label1Changed || label1Constraint === empty) {
                        // The second `LinkConstraint` argument selects its variant; each call site
                        // in this class passes a different value from 0 to 9.
                        label1Constraint = LinkConstraint(nameRef, 1)
                        impl.updateRememberedValue(label1Constraint)
                    }
                    AppText.text(
                        label1Text,
                        ConstraintScope.constrainAs(companion, label1Ref, label1Constraint as Function1<Any?, Unit>),
                        0L, null, label1Size, null, null, displayFont, label1Spacing, null, 0L, 0,
                        false, 0, 0, null, impl, 113270784, 0, 261740
                    )

                    // Declared early and filled only by the photo step further down; until then it
                    // stays null.
                    var photoPainter: Painter? = null
                    // Prefer the display name, then the username, then a fallback string
                    var name: String? = user?.displayName ?: user?.username
                    if (name == null) {
                        // The fallback and the `else` branch each open a group with its own key,
                        // so the slot table stays aligned when a user switches between having a
                        // name and not having one.
                        name = GroupedStrings.string(impl, -237117737, 2131952586, impl, false)
                    } else {
                        impl.startGroup(-237118946)
                        impl.endGroup(false)
                    }
                    // The name, username and date all use the same step-based auto size arguments,
                    // which keeps these three values scaling alike.
                    val nameAutoSize = AutoSizes.stepBased(TextUnits.sp(12), TextUnits.sp(24), 4)
                    val prominentWeight = FontWeights.PROMINENT
                    val nameModifier = androidx.compose.foundation.layout.c_2.d(companion, 0.66f)
                    val nameChanged = impl.changed(label2Ref)
                    var nameConstraint = impl.rememberedValue()
                    if (nameChanged || nameConstraint === empty) {
                        nameConstraint = LinkConstraint(label2Ref, 2)
                        impl.updateRememberedValue(nameConstraint)
                    }
                    AppText.text(
                        name,
                        ConstraintScope.constrainAs(nameModifier, nameRef, nameConstraint as Function1<Any?, Unit>),
                        0L, nameAutoSize, 0L, null, prominentWeight, null, 0L, null, 0L, 0, false,
                        1, 0, null, impl, 1572864, 24576, 245684
                    )

                    val label2Text = StringResources.string(2131952602, arrayOf<Any>(2), impl).uppercase(locale)
                    val label2Size = TextUnits.sp(12)
                    val label2Spacing = TextUnits.sp(1)
                    val label2Changed = impl.changed(usernameRef)
                    var label2Constraint = impl.rememberedValue()
                    if (label2Changed || label2Constraint === empty) {
                        label2Constraint = LinkConstraint(usernameRef, 3)
                        impl.updateRememberedValue(label2Constraint)
                    }
                    AppText.text(
                        label2Text,
                        ConstraintScope.constrainAs(companion, label2Ref, label2Constraint as Function1<Any?, Unit>),
                        0L, null, label2Size, null, null, displayFont, label2Spacing, null, 0L, 0,
                        false, 0, 0, null, impl, 113270784, 0, 261740
                    )

                    // Username followed by "#discriminator" in a different weight
                    impl.startGroup(-237080876)
                    // Each `pushStyle` is balanced by a `pop` before `toAnnotatedString`, giving
                    // two spans: the username in the emphasized weight and the discriminator in
                    // the regular weight.
                    val builder = AnnotatedBuilder()
                    val emphasizedWeight = FontWeights.EMPHASIZED
                    builder.pushStyle(
                        TextSpanStyle(
                            0L, 0L, emphasizedWeight, null, null, null, null, 0L, null, null, null, 0L, null, null,
                            65531
                        )
                    )
                    var username: String? = user?.username
                    if (username == null) {
                        // A null username uses the same fallback resource as the name, inside a
                        // group keyed separately from the one the name step uses.
                        username = GroupedStrings.string(impl, 1522157869, 2131952586, impl, false)
                    } else {
                        impl.startGroup(1522157311)
                        impl.endGroup(false)
                    }
                    builder.append(username)
                    builder.pop()
                    builder.pushStyle(
                        TextSpanStyle(
                            0L, 0L, FontWeights.REGULAR, null, null, null, null, 0L, null, null, null, 0L, null, null,
                            65531
                        )
                    )
                    // For example, username "ana" with discriminator "0042" yields "ana#0042",
                    // with only "ana" emphasized; a missing discriminator shows "#0000".
                    val discriminator = user?.discriminator ?: "0000"
                    builder.append("#" + discriminator)
                    builder.pop()
                    val usernameText = builder.toAnnotatedString()
                    // Closes the group opened before the builder, so the nested fallback groups
                    // stay inside it.
                    impl.endGroup(false)
                    val usernameAutoSize = AutoSizes.stepBased(TextUnits.sp(12), TextUnits.sp(24), 4)
                    val usernameModifier = androidx.compose.foundation.layout.c_2.d(companion, 0.66f)
                    val usernameChanged = impl.changed(label3Ref)
                    var usernameConstraint = impl.rememberedValue()
                    if (usernameChanged || usernameConstraint === empty) {
                        usernameConstraint = LinkConstraint(label3Ref, 4)
                        impl.updateRememberedValue(usernameConstraint)
                    }
                    AppText.annotatedText(
                        usernameText,
                        ConstraintScope.constrainAs(usernameModifier, usernameRef, usernameConstraint as Function1<Any?, Unit>),
                        0L, usernameAutoSize, 0L, null, 0L, null, 0L, 0, false, 1, 0,
                        null, null, null, impl, 0, 24576, 507892
                    )

                    val label3Text = StringResources.string(2131952599, arrayOf<Any>(3), impl).uppercase(locale)
                    val label3Size = TextUnits.sp(12)
                    val label3Spacing = TextUnits.sp(1)
                    val label3Changed = impl.changed(dateRef)
                    var label3Constraint = impl.rememberedValue()
                    if (label3Changed || label3Constraint === empty) {
                        label3Constraint = LinkConstraint(dateRef, 5)
                        impl.updateRememberedValue(label3Constraint)
                    }
                    AppText.text(
                        label3Text,
                        ConstraintScope.constrainAs(companion, label3Ref, label3Constraint as Function1<Any?, Unit>),
                        0L, null, label3Size, null, null, displayFont, label3Spacing, null, 0L, 0,
                        false, 0, 0, null, impl, 113270784, 0, 261740
                    )

                    // The issue date is the timestamp encoded in the user's ULID
                    val dateFormat = DateFormat.getDateInstance()
                    // The date comes from the millisecond timestamp that `Ulid.timestampOf` reads
                    // from the id, converted to a `Date` and formatted in the default locale's
                    // date style; a null user or id falls back to a fixed placeholder id so
                    // formatting still runs.
                    val id = user?.id ?: "00000000000000000000000000"
                    val issuedDate = dateFormat.format(Date.from(Instant.ofEpochMilli(Ulid.timestampOf(id))))
                    val dateAutoSize = AutoSizes.stepBased(TextUnits.sp(12), TextUnits.sp(24), 4)
                    val dateChanged = impl.changed(label4Ref)
                    var dateConstraint = impl.rememberedValue()
                    if (dateChanged || dateConstraint === empty) {
                        dateConstraint = LinkConstraint(label4Ref, 6)
                        impl.updateRememberedValue(dateConstraint)
                    }
                    AppText.text(
                        issuedDate,
                        ConstraintScope.constrainAs(companion, dateRef, dateConstraint as Function1<Any?, Unit>),
                        0L, dateAutoSize, 0L, null, emphasizedWeight, null, 0L, null, 0L, 0,
                        false, 1, 0, null, impl, 1572864, 24576, 245684
                    )

                    val label4Text = StringResources.string(2131952601, arrayOf<Any>(4), impl).uppercase(locale)
                    val label4Size = TextUnits.sp(12)
                    val label4Spacing = TextUnits.sp(1)
                    val label4Changed = impl.changed(photoRef)
                    var label4Constraint = impl.rememberedValue()
                    if (label4Changed || label4Constraint === empty) {
                        label4Constraint = LinkConstraint(photoRef, 7)
                        impl.updateRememberedValue(label4Constraint)
                    }
                    AppText.text(
                        label4Text,
                        ConstraintScope.constrainAs(companion, label4Ref, label4Constraint as Function1<Any?, Unit>),
                        0L, null, label4Size, null, null, displayFont, label4Spacing, null, 0L, 0,
                        false, 0, 0, null, impl, 113270784, 0, 261740
                    )

                    // Loaded photo if present, placeholder drawable otherwise
                    val bitmap = (this.fifth as MutableValue).value as Bitmap?
                    if (bitmap != null) {
                        photoPainter = BitmapPainter(AndroidBitmapImage(bitmap))
                    }
                    // As with the name, each branch opens its own keyed group, so switching
                    // between placeholder and bitmap does not shift the slots read later.
                    if (photoPainter == null) {
                        impl.startGroup(-236986934)
                        photoPainter = PainterResources.painter(2131231194, 6, impl)
                        impl.endGroup(false)
                    } else {
                        impl.startGroup(-236989321)
                        impl.endGroup(false)
                    }
                    // The inner helper gets the same 0.5f fraction as the header; the outer
                    // `a_2.d` call adds 1.0f and false on top of it.
                    val photoModifier = androidx.compose.foundation.layout.a_2.d(
                        androidx.compose.foundation.layout.c_2.d(companion, 0.5f), 1.0f, false
                    )
                    var photoConstraint = impl.rememberedValue()
                    if (photoConstraint === empty) {
                        photoConstraint = CardConstraints.photo
                        impl.updateRememberedValue(photoConstraint)
                    }
                    Images.image(
                        photoPainter, null,
                        ConstraintScope.constrainAs(photoModifier, photoRef, photoConstraint as Function1<Any?, Unit>),
                        null, null, 0.0f, null, impl, 48, 120
                    )

                    val label5Text = StringResources.string(2131952600, arrayOf<Any>(5), impl).uppercase(locale)
                    val label5Size = TextUnits.sp(12)
                    val label5Spacing = TextUnits.sp(1)
                    // `or` is used instead of `||` so that both `changed` calls always run; each
                    // one consumes a slot, and short-circuiting would skip the second and misalign
                    // every remembered value after it.
                    val label5Changed = impl.changed(label1Ref) or impl.changed(containerRef)
                    var label5Constraint = impl.rememberedValue()
                    if (label5Changed || label5Constraint === empty) {
                        // Unlike the other labels, this one is placed relative to two refs: the
                        // first label above and the container it introduces.
                        label5Constraint = BetweenConstraint(0, label1Ref, containerRef)
                        impl.updateRememberedValue(label5Constraint)
                    }
                    AppText.text(
                        label5Text,
                        ConstraintScope.constrainAs(companion, label5Ref, label5Constraint as Function1<Any?, Unit>),
                        0L, null, label5Size, null, null, displayFont, label5Spacing, null, 0L, 0,
                        false, 0, 0, null, impl, 113270784, 0, 261740
                    )

                    val containerChanged = impl.changed(label5Ref)
                    var containerConstraint = impl.rememberedValue()
                    if (containerChanged || containerConstraint === empty) {
                        // The container is tied back to the label above it, which is why the
                        // label's constraint also depends on `containerRef`.
                        containerConstraint = LinkConstraint(label5Ref, 0)
                        impl.updateRememberedValue(containerConstraint)
                    }
                    // The content lambda is remembered under a fixed key and wraps the same
                    // nullable user, so the nested container renders that user's details.
                    CardContainer.container(
                        ConstraintScope.constrainAs(companion, containerRef, containerConstraint as Function1<Any?, Unit>),
                        null, ComposableLambdas.rememberLambda(515487373, UserCardContent(user, 1), impl), impl,
                        3072, 6
                    )

                    val hostSize = TextUnits.sp(16)
                    var hostConstraint = impl.rememberedValue()
                    if (hostConstraint === empty) {
                        // The footer uses a shared constraint with no dependency, so it is
                        // remembered once like the header and photo.
                        hostConstraint = CardConstraints.footer
                        impl.updateRememberedValue(hostConstraint)
                    }
                    AppText.text(
                        "chat.example",
                        ConstraintScope.constrainAs(companion, hostRef, hostConstraint as Function1<Any?, Unit>),
                        0L, null, hostSize, null, prominentWeight, null, 0L,
                        null, 0L, 0, false, 0, 0, null, impl, 1597446, 0, 262060
                    )
                    // Closes the group opened at the start of this branch; every element of the
                    // layout must be emitted before this call.
                    impl.endGroup(false)
                }
                return Unit
            }
            1 -> {
                val composer = composerArg as Composer
                (changedArg as Number).toInt()
                // Arguments are unpacked in the order the third constructor stored them: source,
                // modifier, state, alignment and content scale.
                me.saket.telephoto.zoomable.a_2.a(
                    this.first as ZoomableSource, this.fifth as Modifier, this.second as ZoomState,
                    this.third as Alignment, this.fourth as ContentScaling, composer, ChangedFlags.update(441)
                )
                return Unit
            }
            else -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                val user = this.fourth as User?
                val scope = this.second as ConstraintScope
                // Same skip rule as kind 0: the low two bits equal 2 and the composer is skipping.
                if ((changed and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    (this.first as MutableValue).value = Unit
                    // Same reset-then-recreate order as kind 0, with its own group key so the two
                    // layouts never share slot positions.
                    scope.state.helpers.clear()
                    scope.helperCount = 0
                    val impl = composer as ComposerImpl
                    impl.startGroup(-884265136)
                    var holder = scope.refsHolder
                    if (holder == null) {
                        holder = RefsHolder(scope, 1)
                        scope.refsHolder = holder
                    }
                    val refs = holder.owner as ConstraintScope
                    // Five refs are created in a fixed order; the name follows the title and the
                    // avatar follows the handle, while the logo, title and handle use fixed shared
                    // constraints.
                    val logoRef = refs.createRef()
                    val titleRef = refs.createRef()
                    val nameRef = refs.createRef()
                    val handleRef = refs.createRef()
                    val avatarRef = refs.createRef()

                    val logoPainter = PainterResources.painter(2131231179, 6, impl)
                    var logoConstraint = impl.rememberedValue()
                    val empty = Composers.EMPTY
                    if (logoConstraint === empty) {
                        logoConstraint = IssuedConstraints.logo
                        impl.updateRememberedValue(logoConstraint)
                    }
                    val logoConstrain = logoConstraint as Function1<Any?, Unit>
                    val companion = ModifierCompanion.INSTANCE
                    // The logo's constrained modifier is passed through `c_2.d` with 0.33333334f,
                    // so the fraction is applied after `constrainAs`, the reverse of the order
                    // used for the header in kind 0.
                    Images.image(
                        logoPainter, "XY Uppercase Text",
                        androidx.compose.foundation.layout.c_2.d(
                            ConstraintScope.constrainAs(companion, logoRef, logoConstrain), 0.33333334f
                        ),
                        null, null, 0.0f, null, impl, 48, 120
                    )

                    var titleConstraint = impl.rememberedValue()
                    if (titleConstraint === empty) {
                        titleConstraint = IssuedConstraints.title
                        impl.updateRememberedValue(titleConstraint)
                    }
                    val titleModifier = ConstraintScope.constrainAs(companion, titleRef, titleConstraint as Function1<Any?, Unit>)
                    val titleSize = TextUnits.sp(16)
                    val headlineWeight = FontWeights.HEADLINE
                    AppText.text(
                        "Card Issued", titleModifier, 0L, null, titleSize, null, headlineWeight, null, 0L, null, 0L, 2,
                        false, 1, 0, null, impl, 1597446, 24960, 241580
                    )

                    // Requires a non-null name, as supplied by the second constructor; a null
                    // value throws here.
                    val name = (this.fifth as String?)!!
                    val nameChanged = impl.changed(titleRef)
                    var nameConstraint = impl.rememberedValue()
                    if (nameChanged || nameConstraint === empty) {
                        nameConstraint = LinkConstraint(titleRef, 8)
                        impl.updateRememberedValue(nameConstraint)
                    }
                    val nameModifier = ConstraintScope.constrainAs(companion, nameRef, nameConstraint as Function1<Any?, Unit>)
                    val displayFont = AppFonts.display
                    AppText.text(
                        name, nameModifier, 0L, null, TextUnits.sp(20), null, null, displayFont, 0L, null, 0L, 2,
                        false, 1, 0, null, impl, 12607488, 24960, 241516
                    )

                    // Requires a non-null user; `GroupedStrings.join` receives the username, "#"
                    // and the discriminator as separate pieces.
                    val handle = GroupedStrings.join(user!!.username, "#", user.discriminator)
                    var handleConstraint = impl.rememberedValue()
                    if (handleConstraint === empty) {
                        handleConstraint = IssuedConstraints.handle
                        impl.updateRememberedValue(handleConstraint)
                    }
                    AppText.text(
                        handle,
                        androidx.compose.foundation.layout.c_2.d(
                            ConstraintScope.constrainAs(companion, handleRef, handleConstraint as Function1<Any?, Unit>),
                            0.8333333f
                        ),
                        0L, AutoSizes.stepBased(0L, 0L, 7), 0L, null, headlineWeight, null, 0L, null, 0L, 2,
                        false, 1, 0, null, impl, 1572864, 24960, 241588
                    )

                    // For the avatar, a null username or a null id becomes an empty string rather
                    // than failing, unlike the handle above.
                    var username: String? = user.username
                    var id = ""
                    if (username == null) {
                        username = ""
                    }
                    val userId = user.id
                    if (userId != null) {
                        id = userId
                    }
                    val avatar = user.avatar

                    // Build the rounded 10-sided avatar outline once and cache it
                    var polygon = ShapeCache.roundedDecagon
                    if (polygon == null) {
                        val pi = PolygonMath.FLOAT_PI
                        val sides = 10f
                        // Dividing by cos(pi/10) makes the vertex radius large enough that the
                        // edge midpoints sit at distance 1: cos(18°) ≈ 0.9511, so the radius is
                        // about 1.0515.
                        val radius = 1.0f / Math.cos((pi / sides).toDouble()).toFloat()
                        val rounding = CornerRounding(1.0f, 2)
                        // There are 10 vertices stored as interleaved x and y values, hence 20
                        // floats.
                        val vertices = FloatArray(20)
                        var index = 0
                        // Each vertex sits 2π/10 radians (36°) past the previous one; vertex 0 is
                        // at about (1.0515, 0), and the added zero offset keeps the center at the
                        // origin.
                        for (vertex in 0 until 10) {
                            val point = OffsetMath.plus(
                                PolygonMath.radialToCartesian(radius, vertex * (PolygonMath.FLOAT_PI / sides * 2)),
                                Offsets.pack(0.0f, 0.0f)
                            )
                            // `next` is taken before `index` advances by two, so x lands at even
                            // positions and y at the odd position right after it.
                            val next = index + 1
                            vertices[index] = OffsetMath.x(point)
                            index += 2
                            vertices[next] = OffsetMath.y(point)
                        }
                        // The polygon is normalized before caching, so the shape that the avatar
                        // receives is the normalized one rather than the raw vertices built around
                        // the origin.
                        polygon = PolygonFactory.create(vertices, rounding, null, 0.0f, 0.0f).normalized()
                        ShapeCache.roundedDecagon = polygon
                    }
                    // The conversion takes the composer, so it runs on every composition, even
                    // though the polygon itself comes from the cache.
                    val avatarShape = ShapeConversions.toShape(polygon, impl)
                    val avatarSize = 84f
                    val avatarChanged = impl.changed(handleRef)
                    var avatarConstraint = impl.rememberedValue()
                    if (avatarChanged || avatarConstraint === empty) {
                        // The avatar is placed relative to the handle and is rebuilt when the
                        // handle ref changes, as with the other linked constraints.
                        avatarConstraint = LinkConstraint(handleRef, 9)
                        impl.updateRememberedValue(avatarConstraint)
                    }
                    // The avatar gets the cleaned username and id, the user's avatar value, the
                    // 84f size and the decagon shape.
                    CommonViews.userAvatar(
                        username, id,
                        ConstraintScope.constrainAs(companion, avatarRef, avatarConstraint as Function1<Any?, Unit>),
                        null, avatar, null, avatarSize, 0.0f, avatarShape, null, null, impl,
                        1572864, 0, 3752
                    )
                    // Closes the group opened at the start of this branch after the last element,
                    // the avatar.
                    impl.endGroup(false)
                }
                return Unit
            }
        }
    }
}
