// Stands in for Play services' Task: a result that is already complete, handed to each listener at once.
package com.google.android.gms.tasks

class Task<T>(val result: T) {
    val isSuccessful = true

    fun addOnCompleteListener(listener: OnCompleteListener<T>): Task<T> = apply { listener.onComplete(this) }
}
