/*
 * Picks which embed to show for a Special and turns a La.H_2 into a URI string. appendUri writes
 * the protocol name. For a few protocols it then adds only a colon and the host, and for the rest
 * an authority from buildAuthority, a path from buildPath, a query from the encoded parameters and
 * a fragment. setPath splits a path string into the segments that buildPath joins back.
 */
package app.brand

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.data.Special
import app.data.FontSelector

object UriStringUtils {
    @Composable
    fun specialEmbedContent(special: Special, modifier: Modifier = Modifier) {
        // The first platform shows the switch-guarded embed and the second shows the themed embed
        // directly. Any other platform, or a platform whose setting is off, shows nothing.
        if (special.platform == "YouTube" && FontSelector.embedSettings().embedYouTube) {
            SpecialEmbedComposables.embedEnabledToggle(special)
        } else if (special.platform == "AppleMusic" && FontSelector.embedSettings().embedAppleMusic) {
            EmbedComposables.themedEmbed(special)
        }
    }

    fun appendUri(url: La.H_2, builder: StringBuilder) {
        builder.append(url.protocol.name)
        val name: String = url.protocol.name
        when (name) {
            "mailto" -> {
                val userInfo = StringBuilder()
                val user: String? = url.encodedUser
                val password: String? = url.encodedPassword
                if (user != null) {
                    userInfo.append(user)
                    if (password != null) {
                        userInfo.append(':')
                        userInfo.append(password)
                    }
                    userInfo.append("@")
                }
                val s: String = userInfo.toString()
                val host: String = url.host
                builder.append(":")
                builder.append(s)
                builder.append(host)
            }
            "tel" -> {
                // tel, data and about write only ":" and the host, and path, query and fragment
                // are not written.
                val host = url.host
                builder.append(":")
                builder.append(host)
            }
            "data" -> {
                val host = url.host
                builder.append(":")
                builder.append(host)
            }
            "file" -> {
                val host = url.host
                val s = buildPath(url)
                builder.append("://")
                builder.append(host)
                if (!s.startsWith('/')) {
                    builder.append('/')
                }
                builder.append(s)
            }
            "about" -> {
                val host = url.host
                builder.append(":")
                builder.append(host)
            }
            else -> {
                builder.append("://")
                builder.append(buildAuthority(url))
                val s: String = buildPath(url)
                val parameters = url.encodedParameters
                val trailingQuery: Boolean = url.trailingQuery
                if (!s.isBlank() && !s.startsWith("/")) {
                    builder.append('/')
                }
                builder.append(s)
                // With no parameters but trailingQuery set, a bare "?" is written.
                if (!parameters.isEmpty() || trailingQuery) {
                    builder.append("?")
                }
                val list = ArrayList<Pair<String, String?>>()
                // Each name becomes one pair per value, or one pair with a null value when it has
                // none, so a to [1, 2] and b to [] join as "a=1&a=2&b".
                for (entry in parameters.entries()) {
                    val first: String = entry.key
                    val second: List<String> = entry.value
                    val list2: List<Pair<String, String?>>
                    if (second.isEmpty()) {
                        list2 = listOf(first to null)
                    } else {
                        val pairs = ArrayList<Pair<String, String?>>(second.size)
                        val iterator2 = second.iterator()
                        while (iterator2.hasNext()) {
                            pairs.add(first to iterator2.next())
                        }
                        list2 = pairs
                    }
                    list.addAll(list2)
                }
                list.joinTo(builder, "&", transform = { (key, value) -> if (value == null) key else "$key=$value" })
                if (url.encodedFragment.length > 0) {
                    builder.append('#')
                    builder.append(url.encodedFragment)
                }
            }
        }
    }

    fun buildAuthority(url: La.H_2): String {
        val builder = StringBuilder()
        val userInfo = StringBuilder()
        val user: String? = url.encodedUser
        val password: String? = url.encodedPassword
        if (user != null) {
            userInfo.append(user)
            if (password != null) {
                userInfo.append(':')
                userInfo.append(password)
            }
            userInfo.append("@")
        }
        builder.append(userInfo.toString())
        builder.append(url.host)
        // For example, port 8080 with a default of 80 appends ":8080".
        val port: Int = url.port
        // The port is left out when it is 0 or equals url.protocol.defaultPort.
        if (port != 0 && port != url.protocol.defaultPort) {
            builder.append(":")
            builder.append(port.toString())
        }
        return builder.toString()
    }

    fun buildPath(url: La.H_2): String {
        val segments: List<String> = url.encodedPathSegments
        // No segments give "", a single empty segment gives "/", and more segments are joined, so
        // ["", "a"] gives "/a".
        if (segments.isEmpty()) {
            return ""
        }
        if (segments.size == 1) {
            if (segments.first().length == 0) {
                return "/"
            }
            return segments.first()
        }
        return segments.joinToString("/")
    }

    fun setPath(url: La.H_2, value: String) {
        val segments: List<String>
        // A blank path clears the segments, which buildPath then renders as "".
        if (value.isBlank()) {
            segments = emptyList()
        } else if ("/" == value) {
            segments = La.I_2.a
        } else {
            // Splitting keeps empty pieces, so "/a/b" becomes ["", "a", "b"], which buildPath
            // turns back into "/a/b".
            segments = value.split('/').toMutableList()
        }
        url.encodedPathSegments = segments
    }
}
