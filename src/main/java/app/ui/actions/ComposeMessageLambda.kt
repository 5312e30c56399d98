/*
 * Packs several composable bodies for one ConnectionState into a single Function2 that picks its
 * body by kind: user header, time label, date label, two styles of status text, an avatar-and-name
 * row, a profile card, and status text shown only when the user allows it. The constructors fix
 * kind once, so each instance always draws the same part. Kinds 1 and above take the composer in
 * p1 and an Int of change flags in p2. They draw only when composer.P accepts those flags, and
 * call composer.S otherwise. Branches on null data call composer.Y with different key numbers for
 * the empty and the filled case.
 */
package app.ui.actions

import A0.D8_2
import A0.F8_2
import A0.W2_2
import A0.g_2
import A0.j8_2
import app.brand.ColorUtils
import app.brand.PainterResources
import app.brand.StringResources
import app.data.ConnectionState
import app.ui.IconComposables
import app.chat.ui.ComposeHelpers
import app.ui.profile.ProfileComposables

class ComposeMessageLambda private constructor(
    val kind: Int,
    val messageItem: ConnectionState?
) : Function2<Any?, Any?, Any?> {

    /**
     * Always selects kind 0, the user header.
     */
    constructor(messageItem: ConnectionState?, changed: Int) : this(0, messageItem)

    /**
     * Selects whatever kind the caller passes, so one class serves all the branches below.
     */
    constructor(messageItem: ConnectionState?, kind: Int, marker: Byte) : this(kind, messageItem)

    /**
     * Always selects kind 6, the profile card.
     */
    constructor(messageItem: ConnectionState?, state: m0.f_2) : this(6, messageItem)

    /**
     * Returns Unit in every branch; the drawing is the only effect.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p1 as F0.n_2
                // Kind 0 casts p1 to F0.n_2, not the F0.s_2 the other kinds use, reads only p1 and
                // forwards to ActionRunner.UserHeader with the fixed value from F0.b_2.v(1).
                ActionRunner.UserHeader(messageItem, composer, F0.b_2.v(1))
                return Unit
            }
            1 -> {
                val changed = p2 as Int
                val composer = p1 as F0.s_2
                // P gets bit 0 of changed and whether the low two bits differ from 2: with changed
                // = 2 it gets (0, false), with changed = 3 it gets (1, true).
                if (composer.P(changed and 1, (changed and 3) != 2)) {
                    // Kinds 1 and 2 need a non-null messageItem, or the !! throws; a null
                    // timestamp draws nothing but still opens the null-case key.
                    val timestamp = messageItem!!.timestamp
                    if (timestamp == null) {
                        composer.Y(-1831881878)
                    } else {
                        // The two keys differ by one, so the empty and the filled branch are told
                        // apart at this call site.
                        composer.Y(-1831881877)
                        // The timestamp is widened to Long before it reaches the time label; kind
                        // 2 does the same for the date label.
                        ComposeHelpers.TimeLabel(timestamp.toLong(), composer, 0)
                    }
                    composer.p(false)
                } else {
                    composer.S()
                }
                return Unit
            }
            2 -> {
                val changed = p2 as Int
                val composer = p1 as F0.s_2
                if (composer.P(changed and 1, (changed and 3) != 2)) {
                    val timestamp = messageItem!!.timestamp
                    if (timestamp == null) {
                        composer.Y(639658316)
                    } else {
                        composer.Y(639658317)
                        ComposeHelpers.DateLabel(timestamp.toLong(), composer, 0)
                    }
                    composer.p(false)
                } else {
                    composer.S()
                }
                return Unit
            }
            3 -> {
                val changed = p2 as Int
                val composer = p1 as F0.s_2
                if (composer.P(changed and 1, (changed and 3) != 2)) {
                    // Kinds 3 and 4 need messageItem, its status and the status text all non-null,
                    // or a !! throws.
                    val status = messageItem!!.status!!
                    val text = status.text!!
                    // Kind 3 passes ColorUtils.textSize(14) to j8_2.b, while kind 4 passes 0L
                    // there and passes the k field of the D8_2 read through composer.k(F8_2.a).
                    j8_2.b(text, null, 0L, null, ColorUtils.textSize(14), null, null, null, 0L, null, 0L, 2, false, 5, 0, null,
                        composer, 24576, 24960, 241646)
                } else {
                    composer.S()
                }
                return Unit
            }
            4 -> {
                val changed = p2 as Int
                val composer = p1 as F0.s_2
                if (composer.P(changed and 1, (changed and 3) != 2)) {
                    val status = messageItem!!.status!!
                    val text = status.text!!
                    j8_2.b(text, null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                        (composer.k(F8_2.a) as D8_2).k, composer, 0, 0, 131070)
                } else {
                    composer.S()
                }
                return Unit
            }
            5 -> {
                val changed = p2 as Int
                val composer = p1 as F0.s_2
                if (composer.P(changed and 1, (changed and 3) != 2)) {
                    // Row holding the avatar and the name of the user, or a placeholder
                    val rowPolicy = h0.u0_2.a(h0.j.a, R0.c_2.k, composer, 48)
                    // groupKey is read before the row's own calls, so the later check can see
                    // whether M() still matches it.
                    val groupKey = composer.P
                    val localMap = composer.m()
                    val modifier = R0.p_2.c
                    val materialized = R0.a_2.c(composer, modifier)
                    val nodeFactory = q1.k.b
                    // When composer.O is true the row calls l with the q1.k.b factory, otherwise
                    // m0; then the row policy, the local map and the materialized modifier are
                    // stored under their q1.k keys.
                    composer.c0()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.m0()
                    }
                    F0.b_2.q(composer, rowPolicy, q1.k.g)
                    F0.b_2.q(composer, localMap, q1.k.f)
                    val setKeyHash = q1.k.j_2
                    // The set-key call runs only when composer.O is true or M() differs from the
                    // saved groupKey, so an unchanged key is not written again.
                    if (composer.O || composer.M() != groupKey) {
                        V.G_2.q(groupKey, composer, groupKey, setKeyHash)
                    }
                    F0.b_2.q(composer, materialized, q1.k.d)
                    // unit records whether the user branch drew anything: null only when
                    // messageItem is null, which selects the placeholder below.
                    val user = messageItem
                    val unit: Unit?
                    if (user == null) {
                        composer.Y(1551138546)
                        composer.p(false)
                        unit = null
                    } else {
                        var username = user.username
                        val displayName = user.displayName
                        composer.Y(1551138547)
                        // The avatar name prefers displayName over username: displayName null and
                        // username "ana" gives "ana"; both null falls back to string resource
                        // 2131952586.
                        var name = displayName ?: username
                        if (name == null) {
                            name = g_2.g(composer, 1300532205, 2131952586, composer, false)
                        } else {
                            composer.Y(1300530066)
                            composer.p(false)
                        }
                        val avatar = user.avatar
                        // A non-null messageItem must also carry a non-null id, or the !! throws
                        // before the avatar is drawn.
                        val id = user.id!!
                        IconComposables.UserAvatar(name, id, null, null, avatar, null, 32, 0.0f, null, null, null,
                            composer, 1572864, 0, 4012)
                        // The same h0.b_2.b call with c_2.s(modifier, 8) sits between avatar and
                        // label in both the user and the placeholder branch.
                        h0.b_2.b(composer, androidx.compose.foundation.layout.c_2.s(modifier, 8))
                        // username is overwritten by displayName when present, so the label
                        // follows the same preference as the avatar name.
                        if (displayName != null) {
                            username = displayName
                        }
                        if (username == null) {
                            // Both names null gives the same fallback string as the avatar, read
                            // through a different key.
                            username = g_2.g(composer, 1300546573, 2131952586, composer, false)
                        } else {
                            composer.Y(1300544434)
                            composer.p(false)
                        }
                        j8_2.b(username, null, 0L, null, ColorUtils.textSize(14), null, null, null, 0L, null, 0L, 2, false, 1,
                            0, null, composer, 24576, 24960, 241646)
                        composer.p(false)
                        unit = Unit
                    }
                    // With no messageItem the row still draws: the painter 2131231003 plus the
                    // fallback string, so the row's size stays the same.
                    if (unit == null) {
                        composer.Y(1552013367)
                        W2_2.a(PainterResources.painter(2131231003, 6, composer), null, null, 0L, composer, 48, 12)
                        h0.b_2.b(composer, androidx.compose.foundation.layout.c_2.s(modifier, 8))
                        j8_2.b(StringResources.string(composer, 2131952586), null, 0L, null, ColorUtils.textSize(14), null,
                            null, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 24576, 24960, 241646)
                        composer.p(false)
                    } else {
                        composer.Y(-227057741)
                        composer.p(false)
                    }
                    // The row ends with p(true); every inner branch above ends with p(false).
                    composer.p(true)
                } else {
                    composer.S()
                }
                return Unit
            }
            6 -> {
                val changed = p2 as Int
                val composer = p1 as F0.s_2
                if (composer.P(changed and 1, (changed and 3) != 2)) {
                    // Kind 6 draws ProfileCard for a present user and AvatarPlaceholder with the
                    // Placeholders icon and description when messageItem is null.
                    val user = messageItem
                    val unit: Unit?
                    if (user == null) {
                        composer.Y(607910976)
                        composer.p(false)
                        unit = null
                    } else {
                        composer.Y(607910977)
                        ProfileComposables.ProfileCard(user, null, null, null, false, composer, 24624, 12)
                        composer.p(false)
                        unit = Unit
                    }
                    if (unit == null) {
                        composer.Y(608034419)
                        IconComposables.AvatarPlaceholder(Placeholders.icon, Placeholders.description, null, null,
                            composer, 54, 12)
                        composer.p(false)
                    } else {
                        composer.Y(1682178248)
                        composer.p(false)
                    }
                } else {
                    composer.S()
                }
                return Unit
            }
            else -> {
                // This branch serves kind 7 and any other value not matched above.
                val changed = p2 as Int
                val composer = p1 as F0.s_2
                if (composer.P(changed and 1, (changed and 3) != 2)) {
                    val user = messageItem
                    // The safe calls make a null user, status or text draw nothing; a non-null
                    // text implies user is non-null, so the later !! cannot throw.
                    val text = user?.status?.text
                    if (text == null) {
                        composer.Y(-75584576)
                    } else {
                        composer.Y(-75584575)
                        // statusVisible must be exactly true: null counts as hidden, so the text
                        // shows only when the user has opted in.
                        if (user!!.statusVisible == true) {
                            composer.Y(1946009212)
                            j8_2.b(text, null, 0L, null, 0L, null, null, null, 0L, null, 0L, 2, false, 1, 0, null,
                                composer, 0, 24960, 241662)
                        } else {
                            composer.Y(1944053825)
                        }
                        composer.p(false)
                    }
                    composer.p(false)
                } else {
                    composer.S()
                }
                return Unit
            }
        }
    }
}
