package io.decode

import Ra.d_2
import java.util.ServiceConfigurationError

/**
 * Registered extension instances; a failure while creating them is reported as [ServiceConfigurationError].
 */
object ServiceRegistry {
    /**
     * Built once on first access, and any Throwable is rethrown wrapped.
     */
    val services: List<Any> = try {
        listOf(d_2())
    } catch (e: Throwable) {
        throw ServiceConfigurationError(e.message, e)
    }
}
