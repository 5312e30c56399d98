// Stands in for the Compose runtime's updateChangedFlags under an invented name.
package runtime

object ChangedFlags {
    @JvmStatic
    fun update(flags: Int): Int = F0.b_2.v(flags)
}
