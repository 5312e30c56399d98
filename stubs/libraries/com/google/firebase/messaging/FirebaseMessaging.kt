// Stands in for Firebase Cloud Messaging, which needs Play services: there is no push service here, so the token's
// task never completes.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task

class FirebaseMessaging private constructor() {
    val token: Task<String> = Task()

    companion object {
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance() = instance
    }
}
