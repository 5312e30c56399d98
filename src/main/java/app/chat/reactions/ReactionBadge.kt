/*
 * Draws a reaction chip. ReactionBadge passes its emoji and items to UserItem.ReactionItems.
 * ReactionBadgeContent draws the emoji, then an 8.dp gap, then the number of items with one
 * animated slot per digit. Both classes are plain Function2<Composer, Int, Unit> objects, so they
 * can be passed wherever a composable slot lambda is expected.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.chat.reactions

import B1.M_2
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.auth.mfa.CountTransitionSpec
import app.brand.isUlid
import app.chat.ui.ComposeHelpers
import app.chat.ui.TargetState
import app.ui.AppText
import app.ui.LocalTypography
import app.ui.image.EmojiImage

class ReactionBadge(
    private val emoji: String,
    private val items: List<*>,
    ) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        UserItem.ReactionItems(items, emoji, composer, updateChangedFlags(1))
    }
}

class ReactionBadgeContent(
    private val emoji: String,
    private val items: List<*>,
    ) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = app.state.runComposable(composer) {
        // Strings that pass isUlid are treated as identifiers and loaded as a remote image. Any
        // other string is drawn as text.
        if (emoji.isUlid()) {
            EmojiImage("https://app.example/autumn/emojis/$emoji", null, Modifier.size(16.dp))
        } else {
            // The 16.dp box centres the 14sp glyph, so text emojis take the same footprint as
            // image ones.
            Box(Modifier.size(16.dp), contentAlignment = Alignment.Center) {
                AppText(
                    emoji,
                    Modifier.size(16.dp),
                    style = LocalTypography.current.bodyLarge.copy(fontSize = 14.sp, fontWeight = FontWeight.Bold, platformStyle = M_2())
                )
            }
        }
        Spacer(Modifier.width(8.dp))
        val count = items.size
        // One animated slot per decimal digit of the count
        for (digitChar in "${count}".withIndex()) {
            val digit = digitChar.value
            val index = digitChar.index
            // For a count of 12 the string "12" yields TargetState('1', 12, 0) and
            // TargetState('2', 12, 1). Each slot pairs its digit with the whole count and its
            // position.
            val newState = TargetState(digit, count, index)
            AnimatedContent(
                targetState = newState,
                transitionSpec = CountTransitionSpec,
                label = "Reaction count",
                content = ComposeHelpers.DigitContent
            )
        }
    }
}
