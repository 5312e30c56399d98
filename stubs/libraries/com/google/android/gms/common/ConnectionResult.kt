// Stands in for Play services' ConnectionResult: the answer that the services are there.
package com.google.android.gms.common

object ConnectionResult {
    const val SUCCESS = 0
}
