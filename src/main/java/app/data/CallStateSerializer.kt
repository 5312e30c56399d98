package app.data

import kotlinx.serialization.KSerializer

/** The serializer of a voice channel's state (the Ready frame's voice_states), as its companion hands it out. */
object CallStateSerializer : tb.b_2<VoiceState>, KSerializer<VoiceState> by VoiceState.serializer()
