package app.ui.actions

import app.data.ChannelType
import kotlinx.serialization.serializer

/** The app's lambdas of no argument, by kind; the one that the code builds (22) makes the serializer of [ChannelType]. */
class ActionLambda(val kind: Int) : () -> Any? {
    override fun invoke(): Any? = serializer(ChannelType::class.java)
}
