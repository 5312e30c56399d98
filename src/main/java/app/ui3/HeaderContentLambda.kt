/*
 * Packs nine composable header bodies into one four-argument function object, picked by caseIndex
 * on each call. Cases 0 and 6 render a value from the second argument as text. Cases 1 to 5 count
 * contacts in AppState.instance by relation and hand that count, with a string resource, to
 * countHeader. Case 7 and the else branch draw iconHeader with one of two icons. All cases but 0
 * and 6 first ask the composer whether to run, and call S on it when not. Every case returns Unit.
 */
package app.ui3

import A0.D8_2
import A0.F8_2
import A0.j8_2
import B1.c0_2
import F0.n_2
import F0.s_2
import F1.w_2
import R0.p_2
import app.chat.ui.TargetState
import app.components.countHeader
import app.components.iconHeader
import app.icons.headerIcon
import app.icons.secondaryHeaderIcon
import app.state.AppState
import app.theme.displayFontFamily
import app.brand.O5
import app.brand.d6_2
import app.brand.v7_2

class HeaderContentLambda(val caseIndex: Int) :
	Function4<Any?, Any?, Any?, Any?, Any?> {
	/**
	 * scope is never read. argument is cast only in cases 0 and 6, and changedArg must be an Int
	 * in every other case.
	 */
	override fun invoke(scope: Any?, argument: Any?, composerArg: Any?, changedArg: Any?): Any? {
		return when (caseIndex) {
			0 -> {
				val state = argument as CountState
				val composer = composerArg as n_2
				val value = state.count.toString()
				val style = c0_2.b(
					((composer as s_2).k(F8_2.a) as D8_2).a, 0L, d6_2.f(48), w_2.H, null, 0L, 0L, null, null,
					16777209
				)
				// Inactive counts get alpha 0.4, which goes with p_2.c through v7_2.a into the
				// second argument of j8_2.b.
				val alpha = if (state.isActive) 1.0f else 0.4f
				j8_2.b(
					value, v7_2.a(p_2.c, alpha), 0L, null, 0L, null, null, displayFontFamily, 0L, null, 0L, 0, false,
					0, 0, style, composer, 12582912, 0, 130940
				)
				Unit
			}
			1 -> {
				val composer = composerArg as s_2
				val changed = changedArg as Int
				// The second test is false only when bit 7 of changed is set and bit 0 is clear:
				// 128 gives false, while 0 or 129 give true.
				if (composer.P(changed and 1, (changed and 0x81) != 128)) {
					val stringResource = O5.c(composer, 2131951927)
					val tints = AppState.instance.contacts.filter { it.relation == "Blocked" }.size
					countHeader(stringResource, tints, 0L, composer, 0, 4)
				} else {
					composer.S()
				}
				Unit
			}
			2 -> {
				val composer = composerArg as s_2
				val changed = changedArg as Int
				if (composer.P(changed and 1, (changed and 0x81) != 128)) {
					val stringResource = O5.c(composer, 2131951929)
					val tints = AppState.instance.contacts.filter { it.relation == "Incoming" }.size
					countHeader(stringResource, tints, 0L, composer, 0, 4)
				} else {
					composer.S()
				}
				Unit
			}
			3 -> {
				val composer = composerArg as s_2
				val changed = changedArg as Int
				if (composer.P(changed and 1, (changed and 0x81) != 128)) {
					val stringResource = O5.c(composer, 2131951931)
					val tints = AppState.instance.contacts.filter { it.relation == "Outgoing" }.size
					countHeader(stringResource, tints, 0L, composer, 0, 4)
				} else {
					composer.S()
				}
				Unit
			}
			4 -> {
				val composer = composerArg as s_2
				val changed = changedArg as Int
				if (composer.P(changed and 1, (changed and 0x81) != 128)) {
					val stringResource = O5.c(composer, 2131952539)
					// Cases 4 and 5 split friends by isFlagged being exactly true or exactly
					// false.
					val tints = AppState.instance.contacts.filter { it.relation == "Friend" && it.isFlagged == true }.size
					countHeader(stringResource, tints, 0L, composer, 0, 4)
				} else {
					composer.S()
				}
				Unit
			}
			5 -> {
				val composer = composerArg as s_2
				val changed = changedArg as Int
				if (composer.P(changed and 1, (changed and 0x81) != 128)) {
					val stringResource = O5.c(composer, 2131951926)
					val tints = AppState.instance.contacts.filter { it.relation == "Friend" && it.isFlagged == false }.size
					countHeader(stringResource, tints, 0L, composer, 0, 4)
				} else {
					composer.S()
				}
				Unit
			}
			6 -> {
				// There is no composer check or opacity here. The style comes from field j rather
				// than a, with d6_2.f(12) and w_2.Q.
				val target = argument as TargetState
				val composer = composerArg as n_2
				val value = target.value.toString()
				j8_2.b(
					value, null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
					c0_2.b(
						((composer as s_2).k(F8_2.a) as D8_2).j, 0L, d6_2.f(12), w_2.Q, null, 0L, 0L, null, null,
						16744377
					), composer, 0, 0, 131070
				)
				Unit
			}
			7 -> {
				val composer = composerArg as s_2
				val changed = changedArg as Int
				if (composer.P(changed and 1, (changed and 0x81) != 128)) {
					iconHeader(null, 0L, headerIcon, composer, 384, 3)
				} else {
					composer.S()
				}
				Unit
			}
			else -> {
				// Any caseIndex other than 0 to 7, negatives included, lands here.
				val composer = composerArg as s_2
				val changed = changedArg as Int
				if (composer.P(changed and 1, (changed and 0x81) != 128)) {
					iconHeader(null, 0L, secondaryHeaderIcon, composer, 384, 3)
				} else {
					composer.S()
				}
				Unit
			}
		}
	}
}
