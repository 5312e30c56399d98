package app.data

/** A user, as the member list's rows name one. */
typealias Profile = User
