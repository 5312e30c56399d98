package app.data

import kotlinx.serialization.KSerializer

/** The serializer of a masquerade, as its companion hands it out. */
object MasqueradeSerializer : tb.b_2<Masquerade>, KSerializer<Masquerade> by Masquerade.serializer()
