// Stand-in for com.google.firebase:firebase-messaging (FirebaseMessaging): the served package gets its
// token only from Google's servers through an initialised FirebaseApp. Written from the app's calls;
// it is not the library's code.
package com.google.firebase.messaging

import android.annotation.SuppressLint
import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

/**
 * Hands out a registration token made on this device: a random UUID, created on first use and kept
 * in the SharedPreferences file "firebase_messaging_stub" (key "token") of the running
 * application, so it stays the same until the app's data is cleared.
 * No message is ever delivered.
 */
class FirebaseMessaging private constructor() {

    /** The token, as a Task that has already succeeded (it fails only if no application is running). */
    val token: Task<String>
        get() {
            val context = applicationContext()
                ?: return Tasks.forException(IllegalStateException("no running application to keep the token in"))
            val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
            synchronized(this) {
                var token = prefs.getString(KEY, null)
                if (token.isNullOrBlank()) {
                    token = UUID.randomUUID().toString()
                    prefs.edit().putString(KEY, token).apply()
                }
                return Tasks.forResult(token)
            }
        }

    companion object {
        private const val PREFS = "firebase_messaging_stub"
        private const val KEY = "token"
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance(): FirebaseMessaging = instance

        /** The running Application (the real library gets it from FirebaseApp). */
        @SuppressLint("PrivateApi")
        private fun applicationContext(): Context? = try {
            Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context?
        } catch (e: Exception) {
            null
        }
    }
}
