package app.login

/** Navigation that an action ends with; [kind] 6 goes back. */
class NavControllerAction(private val navController: k4.j, private val kind: Int) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
