package app.refs

import app.chat.ChatViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

/** viewModel::send, as the channel's input holds it: Send. */
class ChatInputReference(viewModel: ChatViewModel) :
    FunctionReferenceImpl(0, viewModel, ChatViewModel::class.java, "send", "send()V", 0), () -> Any? {
    override fun invoke(): Any? = (boundReceiver as ChatViewModel).send()
}
