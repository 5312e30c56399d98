package app.data

/** Users that the app does not hold yet. */
object UserFactory {
    /** A user known by id alone, until they are fetched. */
    fun placeholderUser(id: String) = User(id = id)
}
