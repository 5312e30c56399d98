package app.ui2

import app.data.MemberNickname
import app.data.User

/** The member lists' filters: kind 5 a user online, 6 one offline, 7 a role that is hoisted (listed apart). */
class PredicateFactory(private val kind: Int) : (Any?) -> Boolean {
    override fun invoke(value: Any?): Boolean = when (kind) {
        5 -> (value as User).online == true
        6 -> (value as User).online != true
        else -> (value as MemberNickname).hoist == true
    }
}
