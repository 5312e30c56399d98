/*
 * Predicate that passes exactly when the supplied value is non-null.
 */
package io.decode

import Oa.h_2

class NonNullCheckLambda : suspend (h_2?) -> Boolean {
    override suspend fun invoke(value: h_2?): Boolean {
        return value != null
    }
}
