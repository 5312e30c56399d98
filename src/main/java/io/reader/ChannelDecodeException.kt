/*
 * ConversionException subtype that carries a message and an optional cause.
 */
package io.reader

import convert.ConversionException

class ChannelDecodeException(
    message: String,
    t: Throwable?,
) : ConversionException(message, t)
