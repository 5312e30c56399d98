package app.data

import app.chat2.ChannelRepository.MessagesResponse
import kotlinx.serialization.KSerializer

/** The serializer of a page of a channel's messages with their authors and members, as its companion hands it out. */
object MessagesInChannelSerializer : tb.b_2<MessagesResponse>, KSerializer<MessagesResponse> by MessagesResponse.serializer()
