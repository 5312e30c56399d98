package app.data

/** A server member with their user, as the member list fetches them. */
class FetchResult(val member: Member?, val user: User?)
