package app.common

/** The presences that a user can choose. */
enum class PresenceStatus { Online, Idle, Dnd, Focus, Offline }
