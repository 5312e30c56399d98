// Stands in for Play services' Task: one that no service completes, so its listeners are never called.
package com.google.android.gms.tasks

class Task<T> {
    fun addOnCompleteListener(listener: OnCompleteListener<T>): Task<T> = this
}
