// Stands in for Firebase Messaging, which cannot be reached here: it hands out this installation's registration token
// (one for the process, made up as Firebase would hand one out), completed at once.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import java.util.UUID

class FirebaseMessaging private constructor() {
    val token: Task<String> = Task(UUID.randomUUID().toString())

    companion object {
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance() = instance
    }
}
