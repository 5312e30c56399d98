package app.screens

import kotlinx.serialization.KSerializer

/** The serializer of a library's developer, as its holder ([SerializerHolderR]) hands it out. */
object DeveloperSerializer : tb.b_2<Developer>, KSerializer<Developer> by Developer.serializer()
