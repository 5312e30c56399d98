// Stands in for Play services' OnCompleteListener: what a Task calls once it is complete.
package com.google.android.gms.tasks

fun interface OnCompleteListener<T> {
    fun onComplete(task: Task<T>)
}
