/*
 * Holds session data and fixed keys; the lambdas take a Context so that each call creates a fresh
 * UserRepository and reads the current stored value instead of a cached one.
 */
package callavan.com.callavan.utils

import android.content.Context
import callavan.com.callavan.data.repositories.UserRepository

object UserSession {
     val SESSION: (Context) -> String = { context-> UserRepository().getSessionKey(context) }
     val customerid:(Context)->String={context-> UserRepository().getCustomerId(context)}
     /**
      * Yields an empty string when either the stored language or its option is null.
      */
     val LANGUAGE:(Context)->String={context-> UserRepository().getUserLanguage(context)?.option?:""}
     const val AUTH_KEY="Basic YOUR_AUTH_TOKEN"
     val SESSION_KEY_UAE="YOUR_SESSION_KEY"
}
