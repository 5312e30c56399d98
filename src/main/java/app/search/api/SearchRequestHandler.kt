/*
 * Contract for n_2 handlers that process a request with p0_2 parameters and H0_2 state in a
 * suspend function, returning any value or null.
 */
package app.search.api

import F0.H0_2
import q1.n_2
import q1.p0_2

interface SearchRequestHandler : n_2 {
    suspend fun processRequest(requestParams: p0_2, state: H0_2): Any?
}
