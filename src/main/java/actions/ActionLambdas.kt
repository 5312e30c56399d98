package actions

/** The actions that capture nothing; [kind] picks one. Each of those that the code builds has nothing to do. */
class ActionLambdas(val kind: Int) : () -> Unit {
    override fun invoke() {}
}
