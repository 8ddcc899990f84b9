// Stand-in for com.google.firebase:firebase-dynamic-links (FirebaseDynamicLinks): the served package
// answers only through Google's servers and an initialised FirebaseApp. Written from the app's calls;
// it is not the library's code.
package com.google.firebase.dynamiclinks

import android.content.Intent
import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/**
 * Reads dynamic links locally: a long dynamic link (https://<domain>/?link=<deep link>&...) in
 * the intent's data gives PendingDynamicLinkData whose link is the `link` query parameter. An
 * intent without data, or data without a `link` parameter, gives a null result (no dynamic link),
 * as the real service does.
 */
class FirebaseDynamicLinks private constructor() {

    fun getDynamicLink(intent: Intent?): Task<PendingDynamicLinkData?> {
        val data: Uri? = intent?.data
        val link = try {
            data?.takeIf { it.isHierarchical }?.getQueryParameter("link")
        } catch (e: UnsupportedOperationException) {
            null
        }
        val result = if (link.isNullOrBlank()) null else PendingDynamicLinkData(Uri.parse(link))
        return Tasks.forResult(result)
    }

    companion object {
        private val instance = FirebaseDynamicLinks()

        @JvmStatic
        fun getInstance(): FirebaseDynamicLinks = instance
    }
}
