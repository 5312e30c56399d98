package app.brand

import app.data.User
import app.ratelimit.ApiClient
import app.ui.ComposeUtils

public fun avatarUrl(directMessage: User?): String {
  if (directMessage?.avatar != null) {
    // The user has an avatar
    val format = ApiClient.format
    val authorAvatar = directMessage.avatar!!
    return ComposeUtils.concat("https://chat.host.example/autumn/avatars/", authorAvatar.id)
  }
  // Otherwise use the default avatar route
  val id = directMessage?.id ?: ""
  return ApiClient.apiUrl("/users/" + (if (id.isBlank()) "0".repeat(26) else id) + "/default_avatar")
}
